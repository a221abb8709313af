/*
 * Contract the presenter reports to: it calls the default show methods, which forward to the on
 * methods implementers must provide, and showAbolished hands over the new recipe number from the
 * rational-use check.
 */
package com.branodor.hospital.function.writerecipe.resetCF;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;

public interface RestartCfView extends MvpView {
    default void showRecipeDetail(CfRecipeDetailsNetResult result) { onRecipeDetailsLoaded(result); }

    void onRecipeDetailsLoaded(CfRecipeDetailsNetResult result);

    default void showTemplateDetail(CfTemplateDetailsNetResult result) { onTemplateDetailsLoaded(result); }

    void onTemplateDetailsLoaded(CfTemplateDetailsNetResult result);

    default void showAbolished(String newRecipeNo) { onRecipeCommitted(newRecipeNo); }

    void onRecipeCommitted(String recipeId);
}
