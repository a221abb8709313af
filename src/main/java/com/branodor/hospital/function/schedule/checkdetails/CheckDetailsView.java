/*
 * The contract the presenter calls back into with loaded details and cancel results.
 */
package com.branodor.hospital.function.schedule.checkdetails;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListDetailsNetResult;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;

import java.util.List;

public interface CheckDetailsView extends MvpView {
    /**
     * Receives the raw result together with the rows already built from its intervals.
     */
    void showDetails(ScheduleApplyListDetailsNetResult scheduleApplyListDetailsNetResult, List<DailyApplyRequest> list);

    void onCancelResult(int code);
}
