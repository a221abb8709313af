/*
 * Shows one schedule application for an administrator to approve or reject. onInit takes the
 * ApplyListModel passed in and asks the presenter to load its details, which come back through
 * showDetail into the UI view. The UI view's approve and reject callbacks send an audit request,
 * and onAuditDone refreshes CheckListActivity and closes this screen.
 */
package com.branodor.hospital.function.admin.checkscheduledetail;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListDetailsNetResult;
import com.branodor.hospital.function.admin.checkapplylist.CheckListActivity;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListModel;

public class CheckScheduleDetailActivity extends BaseTitleActivity implements CheckScheduleDetailView {

    private CheckScheduleDetailUiView uiView;
    /**
     * Created with the activity, so it already exists when buildUiView's listeners and onInit use
     * it.
     */
    private CheckScheduleDetailPresenter presenter = new CheckScheduleDetailPresenter();
    private ApplyListModel applyModel;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected CheckScheduleDetailPresenter[] getPresenters() {
        return new CheckScheduleDetailPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new CheckScheduleDetailUiView(this);
        uiView.setOnCheckViewClickListener(new CheckScheduleDetailUiView.OnCheckViewClickListener() {
            @Override
            public void onApprove(ScheduleApplyListDetailsNetResult.DataBean dataBean) {
                // Sends state "1" with an empty reason; the presenter leaves the reason parameter
                // out when it is empty.
                presenter.audit("1", dataBean.getSchedulingApply().getId(), "");
            }

            @Override
            public void onReject(ScheduleApplyListDetailsNetResult.DataBean dataBean, String reason) {
                presenter.audit("2", dataBean.getSchedulingApply().getId(), reason);
            }

        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("申请详情");
        // Without passed data nothing is loaded and the view stays unfilled.
        applyModel = (ApplyListModel) getAction_Data();
        if (applyModel != null) {
            presenter.loadDetail(applyModel.getId());
        }

    }

    @Override
    public void showDetail(ScheduleApplyListDetailsNetResult.DataBean dataBean) {
        uiView.setData(dataBean);
    }

    @Override
    public void onAuditDone(boolean isOk) {
        // Runs for both outcomes, because isOk is not read.
        refresh(CheckListActivity.class, null, null);
        finish();
    }
}
