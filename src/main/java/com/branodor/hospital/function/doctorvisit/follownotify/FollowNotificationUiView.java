/*
 * Shows the follow-up notification form and turns it into a FollowNotifySendBody. onCreateView
 * binds the widgets from the layout. setData fills the visit date and editable text from the
 * loaded detail and only then wires the submit button, so this class sets no click handler before
 * data arrives. A click combines the current text with the detail's id and title, the patient ids
 * from the FollowTemplateModel and the ids in the stored login record, then hands the body to the
 * SubmitNotifyListener.
 */
package com.branodor.hospital.function.doctorvisit.follownotify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.FollowNotifyDetailResult;
import com.branodor.hospital.function.doctorvisit.followtemplate.FollowTemplateModel;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class FollowNotificationUiView extends BaseUiView {

    private TextView startTimeView;
    private TextView sendTimeView;
    private EditText detailEdit;
    private RTextView submitButton;

    private SubmitNotifyListener submitListener;
    private AppLoginTable loginTable;

    public FollowNotificationUiView(Context context) {
        super(context);
    }

    public FollowNotificationUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowNotificationUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(final FollowNotifyDetailResult result,final FollowTemplateModel template){
        // The login record is read once per setData call and captured by the click listener below.
        loginTable=AppLoginTable.getFromDb();
        // With a null result, the fields stay empty and the button gets no listener.
        if (result != null) {
            startTimeView.setText("就诊日期： " + template.getDate());
            detailEdit.setText(result.getData().getContent());

            submitButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowNotifySendBody notifySendBody = new FollowNotifySendBody();
                    FollowNotifySendBody.NoticeBody noticeBody = new FollowNotifySendBody.NoticeBody();
                    // The text is read at click time, so any edits made to the loaded content are
                    // what gets sent.
                    noticeBody.setContent(detailEdit.getText().toString());
                    noticeBody.setCtype("1");
                    noticeBody.setHospitalId(loginTable.getHospitalId());
                    // templateId and title come from the loaded detail, not from the
                    // FollowTemplateModel.
                    noticeBody.setTemplateId(result.getData().getId());
                    noticeBody.setRegistrationId(template.getPatientId());
                    noticeBody.setUserAppId(template.getPatientUserId());
                    noticeBody.setTitle(result.getData().getTitle());

                    notifySendBody.setHisUserId(loginTable.getUsername());
                    notifySendBody.setNotice(noticeBody);
                    // Without a registered listener, the built body is dropped.
                    if (submitListener != null) {
                        submitListener.onSubmit(notifySendBody);
                    }
                }
            });
        }
    }

    @Override
    public void onCreateView() {
        startTimeView = findViewById(R.id.notify_start_time);
        sendTimeView = findViewById(R.id.notify_send_time);
        detailEdit = findViewById(R.id.notify_detail);
        submitButton=findViewById(R.id.submit_notify);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.follownotification_activity_layout;
    }

    public interface SubmitNotifyListener {
        void onSubmit(FollowNotifySendBody body);
    }

    public void setSubmitNotifyListener(SubmitNotifyListener listener) {
        submitListener = listener;
    }


}
