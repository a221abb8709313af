/*
 * Callback through which the presenter hands the loaded list of stoppable shifts to the screen;
 * the list is null on failure.
 */
package com.branodor.hospital.function.schedule.stopmedicalselect;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CanStopSchedulingResult;

import java.util.List;

public interface SelectStopMedicalView extends MvpView {
    void showStopIntervals(List<CanStopSchedulingResult.DataBean> stopSchedulings);

}
