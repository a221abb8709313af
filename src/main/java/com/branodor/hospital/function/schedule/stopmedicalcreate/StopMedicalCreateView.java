/*
 * Callbacks the stop-application presenter uses to report a finished submit and to hand over the
 * fetched department list.
 */
package com.branodor.hospital.function.schedule.stopmedicalcreate;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;

public interface StopMedicalCreateView extends MvpView {
    void onSubmitSuccess();

    public void showCurrentDepts(CurrentDeptRespoenseBody body);
}
