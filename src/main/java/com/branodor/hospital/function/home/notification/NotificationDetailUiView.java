/*
 * Renders a notification's content into a single RTextView from the notification detail layout.
 * onCreateView looks up that text view, and setMessage writes the message content into it.
 * setMessage therefore only works after onCreateView has assigned contentText.
 */
package com.branodor.hospital.function.home.notification;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.home.noticemessagelist.MyMessageModel;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class NotificationDetailUiView extends BaseUiView {
    private MyMessageModel message;
    private RTextView contentText;

    public NotificationDetailUiView(Context context) {
        super(context);
    }

    public NotificationDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMessage(MyMessageModel model) {
        message = model;
        // A null model or an unassigned contentText throws a NullPointerException here.
        contentText.setText(message.content);
    }

    @Override
    public void onCreateView() {
        contentText = findViewById(R.id.notification_content);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.notificationdetail_activity_layout;
    }
}
