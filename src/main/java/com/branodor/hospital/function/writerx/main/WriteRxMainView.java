/*
 * Callback interface through which RecipeActionHandler hands server answers to the order-writing
 * screen, with one method per kind (prescription, exam, lab test) for a loaded template and one
 * for a saved order. The handler calls these only when its view implements this interface and, for
 * saved orders, only while the order is not released.
 */
package com.branodor.hospital.function.writerx.main;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;

/**
 * Receives the template and saved-order details RecipeActionHandler loads.
 */
public interface WriteRxMainView extends MvpView {
    void applyCfTemplate(CfTemplateDetailsNetResult result);

    void applyJyTemplate(JyTemplateDetailsNetResult result);

    void applyJcTemplate(JcTemplateDetailsNetResult result);

    void applyCfRecipe(CfRecipeDetailsNetResult result);

    void applyJyRecipe(JyRecipeDetailsNetResult result);

    void applyJcRecipe(JcRecipeDetailsNetResult result);
}
