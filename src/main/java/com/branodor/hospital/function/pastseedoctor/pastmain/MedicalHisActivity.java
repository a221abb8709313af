/*
 * Screen that shows a patient's past visit and consultation records as two tabs. buildUiView
 * creates MedicalHisUiView, reads the WaitDetailsNetResult passed in as action data, and hands it
 * to the UI view. The UI view builds both tab fragments from that data. When no data was passed,
 * no tabs are built.
 */
package com.branodor.hospital.function.pastseedoctor.pastmain;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;

public class MedicalHisActivity extends BaseActivity implements MedicalHisView{

    private MedicalHisUiView uiView;
    private MedicalHisPresenter presenter = new MedicalHisPresenter();
    private WaitDetailsNetResult waitDetails;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }
    protected MedicalHisPresenter[] getPresenters() {
        return new MedicalHisPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new MedicalHisUiView(this);
        //获取intent数据
        waitDetails = (WaitDetailsNetResult) getAction_Data();
        if(waitDetails!= null){
            // setData adds the tabs and the pager adapter, so it runs only when the action data is
            // present.
            uiView.setData(waitDetails);
        }
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
    }
}
