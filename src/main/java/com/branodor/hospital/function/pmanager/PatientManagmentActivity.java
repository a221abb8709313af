/*
 * Patient management screen that connects the row actions of PatientManagmentUiView to
 * PatientManagePresenter. At start it loads group details and group names. Moving or deleting a
 * patient calls the presenter. The onGroupChanged and onPersonDeleted callbacks reload only the
 * group details, so the group names stay as first loaded.
 */
package com.branodor.hospital.function.pmanager;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;

import java.util.List;

/**
 * 患者管理
 */

public class  PatientManagmentActivity extends BaseTitleActivity implements PatientManageView {

    private PatientManagmentUiView uiView;

    private PatientManagePresenter presenter=new PatientManagePresenter();


    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected PatientManagePresenter[] getPresenters(){
        return new PatientManagePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView=new PatientManagmentUiView(this);
        // A move sends the full AddPatientToGroupModel built by the view; a delete needs only the
        // item's patientId and groupId.
        uiView.setOnItemViewClick(new PatientManagmentUiView.OnItemViewClickListener() {
            @Override
            public void onAddToGroup(AddPatientToGroupModel model) {
                presenter.movePatientToGroup(model);
            }

            @Override
            public void onDeletePatient(PatientListItem patientItem) {
                presenter.deletePatientFromGroup(patientItem.patientId,patientItem.groupId);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("患者管理");
        presenter.loadGroupDetails();
        presenter.loadGroupNames();
    }


    @Override
    public void showPatientGroups(List<PatientListItem> patientGroupResult) {
        uiView.setData(patientGroupResult);
    }

    @Override
    public void onGroupChanged() {
        presenter.loadGroupDetails();
    }

    @Override
    public void onPersonDeleted() {
        presenter.loadGroupDetails();
    }

    @Override
    public void showGroupNames(PatientGroupNameListResult patientGroupNameListResult) {
        // Only the data list is passed on; the view rebuilds the group picker's names from it, in
        // the same order.
        uiView.setGroupList(patientGroupNameListResult.getData());
    }
}
