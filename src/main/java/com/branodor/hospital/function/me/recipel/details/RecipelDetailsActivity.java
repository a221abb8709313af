/*
 * Shows the prescription details page. It builds RecipelDetailsUiView, registers a
 * RecipelDetailsPresenter with the base class, sets the title, and reads the prescription handed
 * over by the list screen.
 */
package com.branodor.hospital.function.me.recipel.details;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.me.recipel.main.entity.RecipeMainModel;

public class RecipelDetailsActivity extends BaseTitleActivity {
    private RecipelDetailsPresenter presenter = new RecipelDetailsPresenter();
    private RecipelDetailsUiView uiView;
    private RecipeMainModel recipeModel;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected RecipelDetailsPresenter[] getPresenters() {
        return new RecipelDetailsPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new RecipelDetailsUiView(this);
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("处方详情");
        // This is the RecipeMainModel that RecipelMainUiView passes to toThisActivity on an item
        // click; the cast requires every caller to pass that type.
        recipeModel =(RecipeMainModel) getAction_Data();
    }
}
