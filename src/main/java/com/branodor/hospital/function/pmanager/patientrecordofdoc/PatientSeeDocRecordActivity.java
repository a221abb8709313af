/*
 * Shows every recorded visit of one patient. onInit sets the title, takes the patient id passed in
 * as action data and asks the presenter to load the records. The presenter answers through
 * showRecords, which hands the rows to the UI view created in buildUiView.
 */
package com.branodor.hospital.function.pmanager.patientrecordofdoc;

import android.os.Bundle;
import android.text.TextUtils;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;

import java.util.List;

//查看患者的全部就诊记录

public class PatientSeeDocRecordActivity extends BaseTitleActivity implements PatientSeeDocRecordView{
    private PatientSeeDocRecordPresenter presenter = new PatientSeeDocRecordPresenter();

    private PatientSeeDocRecordUiView uiView;

    private String patientId;
    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected PatientSeeDocRecordPresenter[] getPresenters() {
        return new PatientSeeDocRecordPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // uiView is kept in a field so that showRecords can reach it later.
        return uiView = new PatientSeeDocRecordUiView(this);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("接诊记录");
        // An empty or null id sends no request, so the list stays unfilled.
        patientId = (String) getAction_Data();
        if (!TextUtils.isEmpty(patientId)){
            presenter.loadRecords(patientId);
        }
    }

    @Override
    public void showRecords(List<MainRecycleModel> list) {
        uiView.setData(list);
    }
}
