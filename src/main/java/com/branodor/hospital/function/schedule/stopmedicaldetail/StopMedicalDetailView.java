/*
 * Callbacks for the detail presenter: show a built model, and report a completed withdrawal.
 */
package com.branodor.hospital.function.schedule.stopmedicaldetail;

import com.branodor.hospital.base.mvp.MvpView;

public interface StopMedicalDetailView extends MvpView {
    void showDetail(StopSchedulingDetailModel model);
    void onCancelSuccess();
}
