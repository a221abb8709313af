/*
 * Shows the prescription list. On creation it sets the title and asks RecipelMainPresenter to load
 * prescriptions. The presenter hands the list back through showRecipes, which fills
 * RecipelMainUiView. Because that callback runs synchronously inside loadRecipes, uiView must
 * already be built by the time super.onCreate returns.
 */
package com.branodor.hospital.function.me.recipel.main;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.me.recipel.main.entity.RecipeMainModel;

import java.util.ArrayList;

public class RecipelMainActivity extends BaseTitleActivity implements RecipelMainView {
    private RecipelMainPresenter presenter = new RecipelMainPresenter();
    private RecipelMainUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected RecipelMainPresenter[] getPresenters() {
        return new RecipelMainPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new RecipelMainUiView(this);
        return uiView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("我的处方");
        presenter.loadRecipes(0);
    }

    @Override
    public void showRecipes(ArrayList<RecipeMainModel> reciples) {
        // The list is shown under the same label that RecipelMainUiView puts first in its filter
        // list.
        uiView.setData(reciples,"全部");
    }
}
