package com.branodor.hospital.function.schedule.create_outcall_apply;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;

/**
 * Callbacks the presenter uses to hand departments to the screen and report successful submits.
 */
public interface ApplyView extends MvpView {

    void showCurrentDepts(CurrentDeptRespoenseBody data);

    void onSubmitSuccess();
}
