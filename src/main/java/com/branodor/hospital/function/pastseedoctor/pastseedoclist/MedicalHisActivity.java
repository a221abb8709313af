/*
 * Screen listing a patient's past visits. It reads the patient from its intent object, asks its
 * presenter to load the history by ID card number, and passes the loaded list to its list view
 * through the onMedicalHisLoaded callback.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoclist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;

import java.util.List;

/**
 *既往就医记录
 */
public class MedicalHisActivity extends BaseTitleActivity implements MedicalHisView{
    private MedicalHisIntentObj intentObj;
    private MedicalHisUiView uiView;
    private MedicalHisPresenter presenter=new MedicalHisPresenter();
    @Override
    protected MvpPresenter[] createPresenters() {
        return getPresenters();
    }

    protected MedicalHisPresenter[] getPresenters(){
        return new MedicalHisPresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView() {
        uiView=new MedicalHisUiView(this);
        return uiView;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The intent object must be a MedicalHisIntentObj carrying a non-null WaitDetailsNetResult
        // with data, or the cast or the getter chain below throws.
        intentObj = (MedicalHisIntentObj) getIntentObj();
        setTitleText("既往就医");
        presenter.requestMedicalHistory(intentObj.getWaitDetailsNetResult().getData().getIdCard());

    }

    @Override
    public void onMedicalHisLoaded(List<PastSeeDocListReponseBody.DataBean> datas) {
        uiView.setData(datas);
    }
}
