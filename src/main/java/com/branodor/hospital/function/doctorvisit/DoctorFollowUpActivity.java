/*
 * Shows one patient's medical record as a read-only screen. onInit takes the patient passed in as
 * action data, binds it into DoctorFollowUpUiView and asks the presenter to load the record. The
 * presenter calls back into showRecord, which maps the response through TemplateMapper into the
 * view. When the doctor CA state is "1", showRecord also adds a signature icon to the title bar,
 * and tapping that right view asks the presenter to open the signature page.
 */
package com.branodor.hospital.function.doctorvisit;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.writerx.template.TemplateMapper;
import com.medrd.ehospital.zs2y.doctor.R;

public class DoctorFollowUpActivity extends BaseTitleActivity implements DoctorFollowUpView {

    /**
     * The same instance is returned in the presenter array and is used directly for the requests
     * below.
     */
    private DoctorFollowUpPresenter presenter = new DoctorFollowUpPresenter();

    private DoctorFollowUpUiView uiView;

    private MainRecycleModel patient;

    protected DoctorFollowUpPresenter[] createPresenters() {
        return new DoctorFollowUpPresenter[]{presenter};
    }

    @Override
    protected Presenter[] getPresenterArray() {
        return createPresenters();
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // onInit and showRecord use uiView without a null check, so buildUiView must have run
        // before them.
        uiView = new DoctorFollowUpUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // A non-null value of another type throws ClassCastException here; null is allowed and
        // skips loading.
        patient = (MainRecycleModel) getAction_Data();
        setCenterTitle("患者病历");

        // Without a patient, nothing is bound and no request is sent, so the screen keeps its
        // empty layout.
        if (null != patient) {
            uiView.bindPatient(patient);
            presenter.queryRecord(patient.patientNo, true);
        }
    }


    @Override
    public void showRecord(BlListModelNetResult result) {
        // Only state "1" adds the icon; any other state, including null, leaves the right view as
        // it was, while getData() itself is assumed non-null.
        if ("1".equals(result.getData().getCaDoctorState())) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackground(getResources().getDrawable(R.drawable.icon_signature));
            // The 60 x 60 size is in raw pixels, not dp.
            setRightView(imageView, new FrameLayout.LayoutParams(60, 60));
        }
        uiView.bindRecord(TemplateMapper.fromBlList(result));
    }

    @Override
    protected void onRightViewClick() {
        super.onRightViewClick();

        // The patient number is sent as the record identifier for the signature lookup.
        presenter.viewSignature(patient.patientNo);
    }
}
