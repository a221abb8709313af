/*
 * Lets the presenter hand the loaded detail and the audit outcome back to the screen.
 */
package com.branodor.hospital.function.admin.checkscheduledetail;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListDetailsNetResult;

public interface CheckScheduleDetailView extends MvpView {
    void showDetail(ScheduleApplyListDetailsNetResult.DataBean data);

    void onAuditDone(boolean isOk);
}
