/*
 * Lists one patient's past-visit prescriptions. onInit reads the past-visit entry passed as action
 * data and asks the presenter to load recipes by that patient's number and id. The presenter's
 * showRecipeList callback hands the response to the UI view, where tapping a row opens the detail
 * screen.
 */
package com.branodor.hospital.function.pastseedoctor.recipelist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeListBody;

/**
 * 已就诊处方列表
 */
public class PastSeeDocRecipeListActivity extends BaseTitleActivity implements PastSeeDocRecipeListView {
    private PastSeeDocRecipeListPresenter presenter = new PastSeeDocRecipeListPresenter();
    private PastSeeDocListReponseBody.DataBean listBean;
    private PastSeeDocRecipeListUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected PastSeeDocRecipeListPresenter[] getPresenters() {
        return new PastSeeDocRecipeListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new PastSeeDocRecipeListUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle bundle) {
        super.onInit(bundle);
        setCenterTitle("处方列表");
        // The launcher must pass a PastSeeDocListReponseBody.DataBean. Any other type throws
        // ClassCastException, and null fails on the next line.
        listBean = (PastSeeDocListReponseBody.DataBean) getAction_Data();
        // true asks the request to show its loading indicator.
        presenter.loadRecipeList(listBean.getPatientNo(), listBean.getPatientId(), true);
    }

    @Override
    public void showRecipeList(PastSeeDocRecipeListBody listBean) {
        uiView.setData(listBean);
    }
}
