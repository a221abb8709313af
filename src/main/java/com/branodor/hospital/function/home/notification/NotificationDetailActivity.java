/*
 * Shows one notification message. buildUiView creates the detail view, reads the MyMessageModel
 * passed in as action data and hands it to that view. onInit then uses the same message's title as
 * the screen title, so buildUiView must have run first, or message is still null.
 */
package com.branodor.hospital.function.home.notification;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.home.noticemessagelist.MyMessageModel;

public class NotificationDetailActivity extends BaseTitleActivity {
    private NotificationDetailPresenter presenter = new NotificationDetailPresenter();
    private NotificationDetailUiView uiView;
    private MyMessageModel message;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected NotificationDetailPresenter[] getPresenters() {
        return new NotificationDetailPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new NotificationDetailUiView(this);
        // The action data is cast directly, so anything other than a MyMessageModel throws a
        // ClassCastException here.
        message = (MyMessageModel) getAction_Data();
        if (uiView != null) {
            uiView.setMessage(message);
        }
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle(message.title);
    }
}
