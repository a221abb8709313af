/*
 * Runs the outcall apply screen. It builds an ApplyUiView, routes its submit button to the
 * presenter, fills the form's date from the action data, and asks the presenter for the current
 * departments. Slot items arriving as data messages are appended to the form's list. A successful
 * submit calls refresh for ApplyListActivity and then closes this screen.
 */
package com.branodor.hospital.function.schedule.create_outcall_apply;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.requestbody.ScheduleApplyNetRequest;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListActivity;

public class ApplyActivity  extends BaseTitleActivity implements ApplyView {

    private ApplyUiView  uiView;
    private String actionData;
    /**
     * One presenter instance is created with the field, so the array given to the base class and
     * the submit listener share the same presenter.
     */
    private ApplyPresenter presenter = new ApplyPresenter();

    @Override

    protected Presenter[] getPresenterArray() {
        return createPresenters();
    }

    protected ApplyPresenter[]  createPresenters(){
        return new ApplyPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ApplyUiView(this);
        // The listener only forwards data that the form has already built and checked.
        uiView.setSubmitListener(new ApplyUiView.SubmitListener() {
            @Override
            public void onSubmit(ScheduleApplyNetRequest data) {
                presenter.submit(data);

            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("出诊申请");
        // The cast requires the action data to be a String or null; any other type throws a
        // ClassCastException here.
        actionData = (String) getAction_Data();
        // This relies on buildUiView having already set uiView.
        uiView.setDate(actionData);
        presenter.loadCurrentDepts();
    }

    @Override
    public void onDataMessage(Object data) {
        // Only DailyApplyRequest messages are used; any other message is ignored.
        if (data instanceof DailyApplyRequest){
            DailyApplyRequest item=  (DailyApplyRequest) data;
            uiView.getRecycleview().addItem(item);
        }
    }

    @Override
    public void onSubmitSuccess() {
        refresh(ApplyListActivity.class, null, null);
        finish();
    }

    //获取科室结果后，
    @Override
    public void showCurrentDepts(CurrentDeptRespoenseBody data) {
        uiView.setCurrentDepts(data);
    }

    @Override
    public boolean isContainerInScroll() {
        return true;
    }
}
