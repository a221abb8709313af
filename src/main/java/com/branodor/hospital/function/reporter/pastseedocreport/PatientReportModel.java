/*
 * Wraps one ReportListNetResult.DataBean so report rows can be listed and, being Serializable,
 * passed whole to ReportDetailActivity on tap.
 */
package com.branodor.hospital.function.reporter.pastseedocreport;

import com.branodor.hospital.common.net.responsedata.ReportListNetResult;

import java.io.Serializable;

public class PatientReportModel implements Serializable {
    ReportListNetResult.DataBean bean;

    public ReportListNetResult.DataBean getBean() {
        return bean;
    }

    /**
     * Returns this so creating and filling a model can be chained.
     */
    public PatientReportModel setBean(ReportListNetResult.DataBean bean) {
        this.bean = bean;
        return this;
    }
}
