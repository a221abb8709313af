/*
 * Shows one examination or lab report. onInit reads the PatientReportModel passed as action data,
 * titles the screen with its check name and asks the presenter to load the report by its id and
 * type. showDetail then forwards the result to the UI view.
 */
package com.branodor.hospital.function.reporter.detail;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.ReportDetailResult;
import com.branodor.hospital.function.reporter.pastseedocreport.PatientReportModel;

public class ReportDetailActivity extends BaseTitleActivity implements ReportDetailView {
    private ReportDetailPresenter presenter = new ReportDetailPresenter();

    private ReportDetailUiView uiView;

    /**
     * Kept after onInit because showDetail needs the bean's isCheck flag to pick between the lab
     * and the exam layout.
     */
    private PatientReportModel report;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected ReportDetailPresenter[] getPresenters() {
        return new ReportDetailPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        return uiView = new ReportDetailUiView(this);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The action data must be a non-null PatientReportModel with a bean, since the bean is
        // read at once.
        report = (PatientReportModel) getAction_Data();
        setCenterTitle(report.getBean().getCheckName());
        presenter.loadReport(report.getBean().getReportNameId(),report.getBean().getType());
    }

    @Override
    public void showDetail(ReportDetailResult result) {
        uiView.setDetailData(result, report.getBean().isCheck());
    }
}
