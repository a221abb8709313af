/*
 * Callbacks GroupManagePresenter uses to deliver the group list and to report finished deletes,
 * edits and creations to the screen.
 */
package com.branodor.hospital.function.pmanager.groupmanage;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;

public interface GroupManageView extends MvpView {
    void showGroups(PatientGroupNameListResult result);
    void onGroupDeleted();
    void onGroupEdited();
    void onGroupCreated();
}
