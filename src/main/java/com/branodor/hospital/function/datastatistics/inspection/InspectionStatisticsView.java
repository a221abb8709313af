/*
 * Contract the inspection presenter calls with each result to render, including the zero-filled
 * one built for code "204".
 */
package com.branodor.hospital.function.datastatistics.inspection;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.DataStaticInspectionResult;

public interface InspectionStatisticsView extends MvpView {
    void renderData(DataStaticInspectionResult statisicsResult);
}
