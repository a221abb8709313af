/*
 * Runs the questionnaire record screen for one patient. onInit reads the PatientInfoModel passed
 * as action data and asks the presenter to load records for its patient id. showRecords pushes
 * whatever list comes back into the UI view's recycler. Clicking a record builds a survey view URL
 * from it and opens that page in CommonWebActivity.
 */
package com.branodor.hospital.function.doctorvisit.followquestionrecord;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.net.responsedata.FollowQuestionRecordResult;
import com.branodor.hospital.function.doctorvisit.PatientInfoModel;

import java.util.List;

public class FollowQuestionRecordActivity extends BaseTitleActivity implements FollowQuestionRecordView {

    private FollowQuestionRecordUiView uiView;
    private PatientInfoModel patientInfo;
    private FollowQuestionRecordPresenter presenter = new FollowQuestionRecordPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected FollowQuestionRecordPresenter[] getPresenters() {
        return new FollowQuestionRecordPresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new FollowQuestionRecordUiView(this);
        uiView.setOnItemClickListener(new FollowQuestionRecordUiView.ItemClickListener() {
            @Override
            public void onItemClick2(FollowQuestionRecordResult.DataBean.ListBean listBean) {
                // The base comes from the hospital.clinic.url system property, falling back to the
                // given default. Only noticeSurveyId varies, so a record with id 42 gives a URL
                // ending in &noticeSurveyId=42.
                String url = System.getProperty("hospital.clinic.url", "https://doctor.clinic.example") + "/api/auditSign/noticeSurveyViewHtml" +
                        "?hospitalId=YOUR_HOSPITAL_ID" +
                        "&noticeSurveyId=" + listBean.getId();
                CommonWebActivity.start(getActivity(), url, "问卷详情");
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("问卷记录");
        patientInfo = (PatientInfoModel) getAction_Data();
        // The patient id travels as the presenter's registrationId, which also decides whether
        // cached items are reused instead of a request.
        presenter.loadQuestions(true, patientInfo.getPatientId());
    }

    @Override
    public void showRecords(List<FollowQuestionRecordResult.DataBean.ListBean> questions) {
        uiView.getRecyclerview().setData(questions);
    }
}
