/*
 * Contract through which the presenter hands a loaded medical record to its screen.
 */
package com.branodor.hospital.function.doctorvisit;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;

public interface DoctorFollowUpView extends MvpView {

    void showRecord(BlListModelNetResult result);
}
