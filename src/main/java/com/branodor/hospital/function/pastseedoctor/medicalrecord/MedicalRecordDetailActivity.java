/*
 * Shows one past visit's medical record on a read-only detail screen. The activity registers a
 * single MedicalRecordPresenter and builds a MedicalRecordDetailUiView. In onInit it takes the
 * list entry passed in as action data and asks the presenter to load that entry's record. The
 * presenter answers through showDetail, which forwards the body to the UI view.
 */
package com.branodor.hospital.function.pastseedoctor.medicalrecord;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;
import com.branodor.hospital.common.net.responsedata.PastSeeDocMedialRecordDetailBody;

public class MedicalRecordDetailActivity extends BaseTitleActivity implements MedicalRecordView{

    private MedicalRecordDetailUiView uiView;

    private MedicalRecordPresenter presenter=new MedicalRecordPresenter();

    private PastSeeDocListReponseBody.DataBean dataBean;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected MedicalRecordPresenter[] getPresenters() {
        return new MedicalRecordPresenter[] {presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView=new MedicalRecordDetailUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("病历详情");

        // The action data is cast to the list entry type, and its patient number is what
        // loadRecord sends as the clinicNo parameter.
        dataBean = (PastSeeDocListReponseBody.DataBean) getAction_Data();

        presenter.loadRecord(dataBean.getPatientNo());

    }



    /**
     * uiView is assigned only in buildUiView, so this callback relies on that having run first.
     */
    @Override
    public void showDetail(PastSeeDocMedialRecordDetailBody detail) {
        uiView.setDetailData(detail);
    }
}
