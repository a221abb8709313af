/*
 * Builds the prescription list and delivers it synchronously to RecipelMainView through
 * showRecipes.
 */
package com.branodor.hospital.function.me.recipel.main;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.function.me.recipel.main.entity.RecipeMainModel;

import java.util.ArrayList;

public class RecipelMainPresenter extends BaseListPresenter<RecipelMainView> {

    public void loadRecipes(int type) {
        // 示例数据
        ArrayList<RecipeMainModel> data = new ArrayList<>();
        // Produces 15 records with identical fields and recipeType 6, which RecipelMainUiView
        // renders with the last status label in its chain.
        for (int i = 0; i < 15; i++) {
            RecipeMainModel recipeMainModel = new RecipeMainModel();
            recipeMainModel.name = "杨戬";
            recipeMainModel.recipeNo = "3249619543247695";
            recipeMainModel.doctor = "周建明(消化内科门诊)";
            recipeMainModel.date = "2019-06-28 10:30";
            recipeMainModel.recipeType = 6;
            data.add(recipeMainModel);
        }
        getView().showRecipes(data);
    }
}
