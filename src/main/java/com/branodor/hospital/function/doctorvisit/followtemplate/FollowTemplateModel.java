/*
 * Holds one template row for the follow-up screen, together with the patient it is about to be
 * sent to. type tells which of the two template fields is in use: FollowTemplateSearchView reads
 * notifyTemplate when type equals Type_Notify and questionTemplate otherwise. The patient fields
 * stay empty until the search view copies them from the bound PatientInfoModel on an item click.
 * That happens just before the model is passed to FollowNotificationActivity or used to build a
 * QuestionSendBody.
 */
package com.branodor.hospital.function.doctorvisit.followtemplate;

import com.branodor.hospital.common.net.responsedata.FollowNotifyTemplateResult;
import com.branodor.hospital.common.net.responsedata.FollowQuestionTemplateResult;

import java.io.Serializable;

public class FollowTemplateModel implements Serializable {
    /**
     * These constants are compared with the patient's type and with each row's type, so both sides
     * must use these exact strings.
     */
    public static final String Type_Notify = "notifycation";
    public static final String Type_Question = "question";

    /**
     * A new model counts as a notification template until setType says otherwise.
     */
    private String type = Type_Notify;
    private FollowNotifyTemplateResult.DataBean.ListBean notifyTemplate;
    private FollowQuestionTemplateResult.DataBean.ListBean questionTemplate;
    private String patientId;
    private String patientUserId;

    private String patientNo;
    private String templateId;
    private String date;

    public String getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public FollowNotifyTemplateResult.DataBean.ListBean getNotifyTemplate() {
        return notifyTemplate;
    }

    /**
     * Returns this so that setter calls can be chained.
     */
    public FollowTemplateModel setNotifyTemplate(FollowNotifyTemplateResult.DataBean.ListBean notifyTemplate) {
        this.notifyTemplate = notifyTemplate;
        return this;
    }

    public FollowQuestionTemplateResult.DataBean.ListBean getQuestionTemplate() {
        return questionTemplate;
    }

    public FollowTemplateModel setQuestionTemplate(FollowQuestionTemplateResult.DataBean.ListBean questionTemplate) {
        this.questionTemplate = questionTemplate;
        return this;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // patientUserId, templateId and date are left out of this text.
        return "FollowTemplateModel{" +
                "type='" + type + '\'' +
                ", notifyTemplate=" + notifyTemplate +
                ", questionTemplate=" + questionTemplate +
                ", patientId='" + patientId + '\'' +
                ", patientNo='" + patientNo + '\'' +
                '}';
    }
}
