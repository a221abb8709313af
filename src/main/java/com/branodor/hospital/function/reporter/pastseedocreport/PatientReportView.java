/*
 * The presenter uses this to hand the screen its report list, which may be empty.
 */
package com.branodor.hospital.function.reporter.pastseedocreport;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface PatientReportView extends MvpView {
    void showReports(List<PatientReportModel> list);
}
