/*
 * Searchable list of follow-up templates that shows each template's title and acts on taps. A tap
 * copies the bound patient's ids and clinic time into the tapped FollowTemplateModel. A
 * notification template then opens FollowNotificationActivity with that model. A survey first asks
 * for confirmation in a MessageTipDialog and, on OK, builds a QuestionSendBody for the registered
 * QuestionSubmitListener. setUserInfo must have been called before any tap.
 */
package com.branodor.hospital.function.doctorvisit.followtemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.doctorvisit.PatientInfoModel;
import com.branodor.hospital.function.doctorvisit.follownotify.FollowNotificationActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;

public class FollowTemplateSearchView extends SearchRecycleView<FollowTemplateModel> {
    /**
     * Set only by the three-argument constructor.
     */
    private Context context;

    public FollowTemplateSearchView(Context context) {
        super(context, null);
    }

    public FollowTemplateSearchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FollowTemplateSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Load-more paging is switched off for this list.
        return false;
    }

    @Override
    public String getHint() {
        return "关键字";
    }

    TextView titleView;

    @Override
    public void onConvert(BaseViewHolder helper, FollowTemplateModel item) {
        // titleView is reused for every row and holds the title view of the row bound last.
        titleView = helper.getView(R.id.template_title);
        if(FollowTemplateModel.Type_Notify.equals(item.getType())) {
            titleView.setText(item.getNotifyTemplate().getTitle());
        }else{
            // Every type other than Type_Notify is treated as a survey, so such rows need a
            // non-null questionTemplate.
            titleView.setText(item.getQuestionTemplate().getTitle());
        }
    }

    private PatientInfoModel patientInfo;

    public void setUserInfo(PatientInfoModel patientInfo) {
        this.patientInfo = patientInfo;
    }

    @Override
    public void onItemClick(final FollowTemplateModel item, int i) {
        // These values are written into the row's own model, so each later tap on the same row
        // overwrites them.
        item.setPatientId(patientInfo.getPatientId());
        item.setPatientNo(patientInfo.getPatientNo());
        item.setPatientUserId(patientInfo.getPatientUserId());
        item.setDate(patientInfo.getClinicTime());
        if (FollowTemplateModel.Type_Notify.equals(item.getType())) {
            FollowNotificationActivity.toThisActivity(getActivity(), FollowNotificationActivity.class, item);
        } else {
            // The login table is read before the dialog opens and captured by the confirm
            // listener, which takes the hospital id from it.
            final AppLoginTable loginTable = AppLoginTable.getFromDb();
            new MessageTipDialog(getActivity())
                    .setTitleText("发送问卷")
                    .setMessageText("点击确定以后患者将会收到随访问卷\n请在后台查看问卷结果")
                    .setConfirmListener(new MessageTipDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            QuestionSendBody body = new QuestionSendBody();
                            body.setSurveyQuestionId(item.getQuestionTemplate().getId());
                            body.setTitle(item.getQuestionTemplate().getTitle());
                            // registrationId gets the patient id and userAppId gets the patient
                            // number, both copied from the patient above.
                            body.setRegistrationId(item.getPatientId());
                            body.setUserAppId(item.getPatientNo());
                            body.setHospitalId(loginTable.getHospitalId());
                            // Without a listener the confirmed survey is dropped;
                            // FollowTemplateActivity registers one that calls sendSurvey.
                            if (submitListener != null) {
                                submitListener.onSubmit(body);
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();

        }
    }

    @Override
    public int getItemlayout() {
        return R.layout.item_follow_template_list;
    }

    @Override
    public View emptyView() {
        return null;
    }

    private QuestionSubmitListener submitListener;

    public void setOnQuestionSubmit(QuestionSubmitListener l) {
        this.submitListener = l;
    }

    public interface QuestionSubmitListener {
        public void onSubmit(QuestionSendBody body);
    }
}
