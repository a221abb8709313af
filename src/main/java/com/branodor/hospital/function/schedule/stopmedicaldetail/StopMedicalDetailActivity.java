/*
 * Shows one stop-clinic application. It takes the list item passed in as action data, asks the
 * presenter for the detail by id and status, and renders the returned model in
 * StopMedicalDetailUiView. A confirmed withdraw in the view calls cancelStopApply. On success the
 * list screen is refreshed and this screen closes. onInit relies on listModel having been assigned
 * in buildUiView.
 */
package com.branodor.hospital.function.schedule.stopmedicaldetail;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.schedule.stopmedicallist.StopMedicalListActivity;
import com.branodor.hospital.function.schedule.stopmedicallist.StopMedicalListModel;

public class StopMedicalDetailActivity extends BaseTitleActivity
        implements StopMedicalDetailView{
    private StopMedicalDetailUiView uiView;
    private StopMedicalListModel listModel;
    /**
     * Created with the activity and handed to the base class through getPresenterArray.
     */
    private StopMedicalDetailPresenter presenter = new StopMedicalDetailPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected StopMedicalDetailPresenter[] getPresenters() {
        return new StopMedicalDetailPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new StopMedicalDetailUiView(this);
        // The action data must be a StopMedicalListModel; its id drives both the detail load and
        // the withdraw call.
        listModel = (StopMedicalListModel) getAction_Data();
        uiView.setActionListener(new StopMedicalDetailUiView.ActionListener() {

            @Override
            public void approve() {

            }

            @Override
            public void withdraw() {
                presenter.cancelStopApply(true, listModel.getId());
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("申请详情");
        // The list item's status is passed along because the presenter builds the display status
        // from it, not from the detail response.
        presenter.loadStopApplyDetail(true, listModel.getId(), listModel.getStatus());
    }

    @Override
    public void showDetail(StopSchedulingDetailModel model) {
        // The shift rows are read from the raw response bean that the presenter keeps on the
        // model.
        uiView.getRecycleview().setData(model.getDataBeans().getShiftsDetails());
        uiView.bindModel(model);
    }

    @Override
    public void onCancelSuccess() {
        // Asks the list screen to refresh before this screen closes.
        refresh(StopMedicalListActivity.class, null, null);
        getActivity().finish();
    }
}
