/*
 * The presenter calls this to deliver the report list to the screen. The list can be empty, as on
 * a 204 status.
 */
package com.branodor.hospital.function.reporter.outpatientreport;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.reporter.pastseedocreport.PatientReportModel;

import java.util.List;

public interface OutPatientReportView extends MvpView {
    void showReports(List<PatientReportModel> list);
}
