/*
 * Lists a past visit's reports with the same chip-and-search flow as the outpatient screen, but
 * keyed by a PastSeeDocListReponseBody.DataBean passed in to the screen. In onCreate it stores
 * that bean, hands it to PatientReportUiView and loads all of the patient's reports through
 * PatientReportPresenter. Later chip picks and searches reload with a type and keyword, and
 * currentFilter carries the chosen chip over to searches. Results come back through showReports.
 */
package com.branodor.hospital.function.reporter.pastseedocreport;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.ArrayList;
import java.util.List;

public class PatientReportActivity extends BaseTitleActivity implements PatientReportView {
    private PatientReportUiView uiView;
    private PatientReportPresenter presenter = new PatientReportPresenter();
    private PastSeeDocListReponseBody.DataBean patientInfo;
    /**
     * Defaults to 全部, so a search before any chip is picked sends an empty type.
     */
    private String currentFilter = "全部";

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected PatientReportPresenter[] getPresenters() {
        return new PatientReportPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new PatientReportUiView(this);
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("检查");
        list.add("检验");
        uiView.setFilterItems(list);
        uiView.setOnSelectListener(new SearchRecycleView.OnSelectListener() {
            @Override
            public void onSelect(String data, int position) {
                // remember the chosen filter so later searches use it
                currentFilter = data;
                // 检验 sends type check and 检查 sends type examine. Anything else sends an empty
                // type, and a chip pick always clears the keyword. The patient number fills the
                // registration-number argument of loadReports.
                if ("检验".equals(data)) {
                    presenter.loadReports(patientInfo.getPatientId(), patientInfo.getPatientNo(),
                            "check", "");
                } else if ("检查".equals(data)) {
                    presenter.loadReports(patientInfo.getPatientId(), patientInfo.getPatientNo(),
                            "examine", "");
                } else {
                    presenter.loadReports(patientInfo.getPatientId(), patientInfo.getPatientNo(),
                            "", "");
                }
            }
        });

        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // Reuses the onSelect mapping with the typed keyword, so with 检验 chosen, typing a
                // word requests type check with that word as checkName.
                if ("检验".equals(currentFilter)) {
                    presenter.loadReports(patientInfo.getPatientId(), patientInfo.getPatientNo(),
                            "check", keyword);
                } else if ("检查".equals(currentFilter)) {
                    presenter.loadReports(patientInfo.getPatientId(), patientInfo.getPatientNo(),
                            "examine", keyword);
                } else {
                    presenter.loadReports(patientInfo.getPatientId(), patientInfo.getPatientNo(),
                            "", keyword);
                }
            }

            @Override
            public void onClear() {

            }
        });
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("检查报告");
        // The data handed to this screen is cast to the patient bean, and its patient ID and
        // number drive every request below.
        patientInfo = (PastSeeDocListReponseBody.DataBean) getAction_Data();
        // The lines after super.onCreate dereference uiView, so buildUiView must have run by this
        // point.
        uiView.setPatientInfo(patientInfo);
        presenter.loadReports(patientInfo.getPatientId(), patientInfo.getPatientNo(), "", "");
    }

    @Override
    public void showReports(List<PatientReportModel> data) {
        // The list is always passed with the 全部 label, whatever filter produced it.
        uiView.setData(data, "全部");
    }
}
