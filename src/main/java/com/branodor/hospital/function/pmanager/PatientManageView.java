/*
 * Callbacks PatientManagePresenter uses to hand the flattened patient rows and the group names to
 * the screen, and to report a finished move or removal.
 */
package com.branodor.hospital.function.pmanager;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;

import java.util.List;

public interface PatientManageView extends MvpView {
    void showPatientGroups(List<PatientListItem> patientList);
    void showGroupNames(PatientGroupNameListResult result);
    void onGroupChanged();
    void onPersonDeleted();
}
