/*
 * Shows the details of one past visit under a fixed title. buildUiView creates the detail view,
 * takes the DataBean passed when the screen was opened, and binds it at once. The presenter is
 * created with the activity and handed to the base class through getPresenterArray.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedocdetail;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;

public class MedicalHisDetailsActivity extends BaseTitleActivity implements MedicalHisDetailsView {
    private MedicalHisDetailsPresenter presenter = new MedicalHisDetailsPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected MedicalHisDetailsPresenter[] getPresenters() {
        return new MedicalHisDetailsPresenter[]{presenter};
    }

    private MedicalHisDetailsUiView uiView;
    private PastSeeDocListReponseBody.DataBean dataBean;


    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new MedicalHisDetailsUiView(this);
        // bindData fills only widgets that onCreateView has already found. If they are not yet
        // found, it just stores the record for the click handlers.
        dataBean = (PastSeeDocListReponseBody.DataBean) getAction_Data();
        uiView.bindData(dataBean);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("接诊详情");
    }

}
