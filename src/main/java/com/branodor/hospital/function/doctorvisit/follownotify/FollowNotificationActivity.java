/*
 * Runs the follow-up notification screen. onInit reads the FollowTemplateModel passed as action
 * data and asks the presenter to load the notice template named by that model's notify template
 * id. showNotifyDetail then hands the detail and the same model to the UI view. Submitting
 * forwards the built send body to the same presenter instance, and onNotifySent closes the screen
 * after a successful send.
 */
package com.branodor.hospital.function.doctorvisit.follownotify;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.FollowNotifyDetailResult;
import com.branodor.hospital.function.doctorvisit.followtemplate.FollowTemplateModel;

public class FollowNotificationActivity extends BaseTitleActivity implements FollowNotificationView {

    private FollowNotificationUiView uiView;
    private FollowTemplateModel templateModel;
    private FollowNotificationPresenter presenter = new FollowNotificationPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected FollowNotificationPresenter[] getPresenters() {
        return new FollowNotificationPresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new FollowNotificationUiView(this);
        uiView.setSubmitNotifyListener(new FollowNotificationUiView.SubmitNotifyListener() {
            @Override
            public void onSubmit(FollowNotifySendBody body) {
                presenter.sendNotify(body, true);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The cast expects a FollowTemplateModel from the launcher. It is kept in a field because
        // showNotifyDetail later passes it to setData.
        templateModel = (FollowTemplateModel) getAction_Data();
        setCenterTitle("随访通知");
        presenter.loadNotifyTemplate(templateModel.getNotifyTemplate().getId(), true);
    }

    @Override
    public void showNotifyDetail(FollowNotifyDetailResult result) {
        uiView.setData(result, templateModel);
    }

    @Override
    public void onNotifySent() {
        getActivity().finish();
    }
}
