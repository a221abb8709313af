/*
 * Lets RecipelMainPresenter hand the loaded prescription list to the activity, which passes it on
 * to RecipelMainUiView.
 */
package com.branodor.hospital.function.me.recipel.main;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.me.recipel.main.entity.RecipeMainModel;

import java.util.ArrayList;

public interface RecipelMainView extends MvpView {
    void showRecipes(ArrayList<RecipeMainModel> reciples);
}
