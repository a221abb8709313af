/*
 * Shows the notification records sent to one patient. onInit takes the patient from the action
 * data and asks FollowRecordPresenter to load records for that patient id. The presenter answers
 * through showRecords, which hands the list to the recycler view that buildUiView created through
 * FollowRecordUiView.
 */
package com.branodor.hospital.function.doctorvisit.followrecord;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.FollowNotifyRecordResult;
import com.branodor.hospital.function.doctorvisit.PatientInfoModel;

import java.util.List;

public class FollowRecordActivity extends BaseTitleActivity implements FollowRecordView {
    private FollowRecordPresenter presenter = new FollowRecordPresenter();
    private FollowRecordUiView uiView;
    private PatientInfoModel patientInfo;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    /**
     * Wraps the single presenter in an array so the base activity can manage it through
     * getPresenterArray.
     */
    protected FollowRecordPresenter[] getPresenters() {
        return new FollowRecordPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new FollowRecordUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle instanceState) {
        super.onInit(instanceState);
        setCenterTitle("通知记录");
        // The action data must be a non-null PatientInfoModel, since the next line reads its
        // patient id.
        patientInfo = (PatientInfoModel) getAction_Data();
        presenter.loadRecords(true, patientInfo.getPatientId());

    }

    @Override
    public void showRecords(List<FollowNotifyRecordResult.DataBean.ListBean> listBeans) {
        uiView.getRecyclerView().setData(listBeans);
    }
}
