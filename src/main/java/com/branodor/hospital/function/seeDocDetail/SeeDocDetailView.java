/*
 * Callbacks the consultation-detail presenter invokes: one for the waiting-registration detail,
 * one for a built menu list, one for the patient group list.
 */
package com.branodor.hospital.function.seeDocDetail;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;

import java.util.List;

public interface SeeDocDetailView extends MvpView {
    void showWaitDetail(WaitDetailsNetResult result);

    void showMenu(List<SeeDoctorItem> items);

    void showPatientGroups(PatientGroupNameListResult result);
}
