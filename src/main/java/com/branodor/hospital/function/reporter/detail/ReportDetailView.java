/*
 * Callback the report presenter uses to hand a loaded report detail back to the screen.
 */
package com.branodor.hospital.function.reporter.detail;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ReportDetailResult;

public interface ReportDetailView extends MvpView {
    void showDetail(ReportDetailResult result);
}
