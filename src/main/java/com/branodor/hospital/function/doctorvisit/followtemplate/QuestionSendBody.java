/*
 * Carries the fields of one survey send request. FollowTemplateSearchView builds it when the
 * doctor confirms a survey, and FollowTemplateActivity hands it to the presenter's sendSurvey. It
 * implements Serializable and has plain getters and setters.
 */
package com.branodor.hospital.function.doctorvisit.followtemplate;

import java.io.Serializable;

public class QuestionSendBody implements Serializable {

    private String hospitalId;
    /**
     * Filled with the patient number.
     */
    private String userAppId;
    /**
     * Filled with the patient id from PatientInfoModel.
     */
    private String registrationId;
    private String title;

    /**
     * The confirm handler in FollowTemplateSearchView never sets content, so it stays null there.
     */
    private String content;

    /**
     * Id of the chosen survey template.
     */
    private String surveyQuestionId;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getUserAppId() {
        return userAppId;
    }

    public void setUserAppId(String userAppId) {
        this.userAppId = userAppId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSurveyQuestionId() {
        return surveyQuestionId;
    }

    public void setSurveyQuestionId(String surveyQuestionId) {
        this.surveyQuestionId = surveyQuestionId;
    }

    @Override
    public String toString() {
        return "QuestionSendBody{" +
                "hospitalId='" + hospitalId + '\'' +
                ", userAppId='" + userAppId + '\'' +
                ", registrationId='" + registrationId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", surveyQuestionId='" + surveyQuestionId + '\'' +
                '}';
    }
}
