/*
 * Shows one prescription's details. onInit takes the recipe-list entry passed in as action data
 * and asks the presenter to load that recipe's detail. The presenter then calls showRecipeDetail,
 * which hands the response to the UI view that buildUiView created and kept in a field.
 */
package com.branodor.hospital.function.pastseedoctor.recipedetail;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeDetailBody;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeListBody;

public class PastSeeDocRecipeDetailActivity extends BaseTitleActivity implements PastSeeDocRecipeDetailView {
    private PastSeeDocRecipeDetailPresenter presenter = new PastSeeDocRecipeDetailPresenter();
    private PastSeeDocRecipeListBody.DataBean recipeListBean;
    private PastSeeDocRecipeDetailUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected PastSeeDocRecipeDetailPresenter[] getPresenters() {
        return new PastSeeDocRecipeDetailPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // Kept in a field because showRecipeDetail needs to reach the same instance later, once
        // the request returns.
        uiView = new PastSeeDocRecipeDetailUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle bundle) {
        super.onInit(bundle);
        setCenterTitle("处方详情");
        // The cast requires the launcher to pass a PastSeeDocRecipeListBody.DataBean, as the
        // recipe list screen does. Any other type throws ClassCastException here, and null fails
        // on the next line's getRecipeNo call.
        recipeListBean = (PastSeeDocRecipeListBody.DataBean) getAction_Data();
        presenter.loadRecipeDetail(recipeListBean.getRecipeNo());
    }

    @Override
    public void showRecipeDetail(PastSeeDocRecipeDetailBody detailBean) {
        uiView.setRecipeDetail(detailBean);
    }
}
