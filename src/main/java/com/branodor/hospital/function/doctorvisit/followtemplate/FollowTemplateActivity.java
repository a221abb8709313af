/*
 * Lets a doctor pick a follow-up template for one patient, either a notification template or a
 * survey, depending on the patient's type. onInit reads the patient from the action data, loads
 * the matching template list through FollowTemplatePresenter and binds the patient to the UI view.
 * Searching reloads the same kind of list with the keyword, and clearing the search reloads it
 * without one. The presenter answers through showTemplates, a confirmed survey comes back from the
 * search view and goes to sendSurvey, and the right title text opens the matching record screen.
 */
package com.branodor.hospital.function.doctorvisit.followtemplate;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.doctorvisit.PatientInfoModel;
import com.branodor.hospital.function.doctorvisit.TemplateDispatcher;
import com.branodor.hospital.function.doctorvisit.TemplateType;
import com.branodor.hospital.function.doctorvisit.followquestionrecord.FollowQuestionRecordActivity;
import com.branodor.hospital.function.doctorvisit.followrecord.FollowRecordActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.List;

public class FollowTemplateActivity extends BaseTitleActivity implements FollowTemplateView {
    private FollowTemplatePresenter presenter = new FollowTemplatePresenter();
    private FollowTemplateUiView uiView;
    private PatientInfoModel patientInfo;


    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected FollowTemplatePresenter[] getPresenters() {
        return new FollowTemplatePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new FollowTemplateUiView(this);
        // The submit listener is wired as soon as the UI view exists; FollowTemplateSearchView
        // sends nothing when no listener is set.
        uiView.getSearchView().setOnQuestionSubmit(new FollowTemplateSearchView.QuestionSubmitListener() {
            @Override
            public void onSubmit(QuestionSendBody body) {
                presenter.sendSurvey(body, true);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle instanceState) {
        super.onInit(instanceState);
        setCenterTitle("选择模板");
        setRightText("随访记录");
        patientInfo = (PatientInfoModel) getAction_Data();
        // With no patient nothing is loaded, and a type that is neither Type_Notify nor
        // Type_Question also loads nothing.
        if (patientInfo != null) {
            if (FollowTemplateModel.Type_Notify.equals(patientInfo.getType())) {
                presenter.loadNotifyTemplates(patientInfo.getPatientId(), true, null);
            } else if (FollowTemplateModel.Type_Question.equals(patientInfo.getType())) {
                presenter.loadSurveys(patientInfo.getPatientId(), true, null);
            }
        }
        // The search view reads this patient on every item click, so the binding must happen
        // before any template is tapped.
        uiView.bindPatient(patientInfo);
        uiView.getSearchView().setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(final String keyword) {
                // Any type other than Type_Notify is passed here as TemplateType.Question, whereas
                // onInit loads nothing for such types. The keyword is final so the inner listener
                // can use it.
                TemplateDispatcher.dispatch(FollowTemplateModel.Type_Notify.equals(patientInfo.getType()) ? TemplateType.Notify : TemplateType.Question, new TemplateDispatcher.TemplateListener() {
                    @Override
                    public void onNotify() {
                        presenter.loadNotifyTemplates(patientInfo.getPatientId(), true, keyword);
                    }

                    @Override
                    public void onQuestion() {
                        presenter.loadSurveys(patientInfo.getPatientId(), true, keyword);
                    }
                });
            }

            @Override
            public void onSearchClear() {
                // Clearing the search reloads with a null keyword, matching the first load in
                // onInit.
                TemplateDispatcher.dispatch(FollowTemplateModel.Type_Notify.equals(patientInfo.getType()) ? TemplateType.Notify : TemplateType.Question, new TemplateDispatcher.TemplateListener() {
                    @Override
                    public void onNotify() {
                        presenter.loadNotifyTemplates(patientInfo.getPatientId(), true, null);

                    }

                    @Override
                    public void onQuestion() {
                        presenter.loadSurveys(patientInfo.getPatientId(), true, null);
                    }
                });
            }
        });
    }


    @Override
    public void showTemplates(List<FollowTemplateModel> list) {
        uiView.setData(list);
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // The patient is handed on as action data, and FollowRecordActivity casts it back to
        // PatientInfoModel. A type matching neither constant opens nothing.
        if (FollowTemplateModel.Type_Notify.equals(patientInfo.getType())) {
            FollowRecordActivity.toThisActivity(this, FollowRecordActivity.class, patientInfo);
        } else if (FollowTemplateModel.Type_Question.equals(patientInfo.getType())) {
            FollowQuestionRecordActivity.toThisActivity(this, FollowQuestionRecordActivity.class, patientInfo);
        }
    }
}
