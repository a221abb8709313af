/*
 * Lists the shifts that can be stopped for one date and organization, and passes the ticked ones
 * on to StopMedicalServiceActivity. When the UI view is built, the action data is cast to a
 * SelectStopModel. onInit then uses that model's date and org code to ask the presenter for
 * intervals. The presenter answers through showStopIntervals, which fills the list. When the UI
 * view reports a selection, refresh sends it to StopMedicalServiceActivity under the key
 * "selected_scheduling".
 */
package com.branodor.hospital.function.schedule.stopmedicalselect;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.CanStopSchedulingResult;
import com.branodor.hospital.function.schedule.SelectStopModel;
import com.branodor.hospital.function.schedule.stopmedicalcreate.StopMedicalServiceActivity;

import java.util.List;

public class SelectStopMedicalActivity extends BaseTitleActivity implements SelectStopMedicalView {

    /**
     * The one presenter of this screen, wrapped in a one-element array by getPresenters.
     */
    private SelectStopMedicalPresenter presenter = new SelectStopMedicalPresenter();
    private SelectStopMedicalUiView uiView;
    private SelectStopModel model;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected SelectStopMedicalPresenter[] getPresenters() {
        return new SelectStopMedicalPresenter[]{presenter};
    }


    @Override
    protected ViewLifecycle buildUiView() {
        // onInit reads this model with no null check. The action data must therefore be a
        // SelectStopModel, or this cast throws.
        model = (SelectStopModel) getAction_Data();
        uiView = new SelectStopMedicalUiView(this);
        uiView.setListener(new SelectStopMedicalUiView.OnSelectListener() {
            @Override
            public void onSelected(List<CanStopSchedulingResult.DataBean> selectList) {
                refresh(StopMedicalServiceActivity.class, "selected_scheduling", selectList);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle bundle) {
        super.onInit(bundle);
        setCenterTitle("选择班次");
        // true shows the loading message while the request runs.
        presenter.loadStopIntervals(model.getDate(), model.getOrgCode(), true);
    }

    @Override
    public void showStopIntervals(List<CanStopSchedulingResult.DataBean> stopIntervals) {
        // On a failed request the presenter passes null here, so setData receives null in that
        // case.
        uiView.getRecycleview().setData(stopIntervals);
    }
}
