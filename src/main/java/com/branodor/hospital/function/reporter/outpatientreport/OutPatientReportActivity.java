/*
 * Shows a searchable, filterable list of one patient's reports. On start it reads the
 * WaitDetailsNetResult passed to this screen and asks OutPatientReportPresenter for all of that
 * patient's reports. The presenter returns the list through showReports to OutPatientReportUiView.
 * The filter chips and the search box both call loadReports again with the same patient ID and
 * registration number. currentFilter links the two, so a search keeps the type picked last.
 * detailResult is set in onInit, and every chip or search callback reads it.
 */
package com.branodor.hospital.function.reporter.outpatientreport;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.reporter.pastseedocreport.PatientReportModel;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.ArrayList;
import java.util.List;

public class OutPatientReportActivity extends BaseTitleActivity implements OutPatientReportView {
    private OutPatientReportUiView uiView;
    private OutPatientReportPresenter presenter = new OutPatientReportPresenter();
    /**
     * Starts at the 全部 label, so a search made before any chip is picked falls to the last branch
     * and sends an empty type.
     */
    private String currentFilter = "全部";
    private WaitDetailsNetResult detailResult;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected OutPatientReportPresenter[] getPresenters() {
        return new OutPatientReportPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new OutPatientReportUiView(this);
        // Both listeners below match these labels by exact string, so renaming one here needs the
        // same change there.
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
                // Maps 检验 to type check and 检查 to type examine, while any other label, 全部
                // included, sends an empty type. Picking a chip always sends an empty checkName,
                // so the keyword is dropped from that request.
                if ("检验".equals(data)) {
                    presenter.loadReports(detailResult.getData().getPatientId(), detailResult.getData().getRegiNumber(),
                            "check", "");
                } else if ("检查".equals(data)) {
                    presenter.loadReports(detailResult.getData().getPatientId(), detailResult.getData().getRegiNumber(),
                            "examine", "");
                } else {
                    presenter.loadReports(detailResult.getData().getPatientId(), detailResult.getData().getRegiNumber(),
                            "", "");
                }
            }
        });

        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // Uses the same label-to-type mapping as onSelect but passes the typed keyword.
                // For example, after picking 检查 and typing a word, the request carries type
                // examine and that word as checkName.
                if ("检验".equals(currentFilter)) {
                    presenter.loadReports(detailResult.getData().getPatientId(), detailResult.getData().getRegiNumber(),
                            "check", keyword);
                } else if ("检查".equals(currentFilter)) {
                    presenter.loadReports(detailResult.getData().getPatientId(), detailResult.getData().getRegiNumber(),
                            "examine", keyword);
                } else {
                    presenter.loadReports(detailResult.getData().getPatientId(), detailResult.getData().getRegiNumber(),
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
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("检查报告");
        // The object handed to this screen is cast to WaitDetailsNetResult, and its data supplies
        // the patient ID and registration number for every later request.
        detailResult = (WaitDetailsNetResult) getAction_Data();
        // uiView is dereferenced here, so buildUiView must already have run.
        uiView.setDetailResult(detailResult);
        presenter.loadReports(detailResult.getData().getPatientId(), detailResult.getData().getRegiNumber(), "", "");
    }

    @Override
    public void showReports(List<PatientReportModel> data) {
        // Every result list, filtered or not, is passed on with the 全部 label as the second
        // argument.
        uiView.setData(data, "全部");
    }
}
