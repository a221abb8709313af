/*
 * Screen contract for the prescription presenter, receiving a loaded prescription's details or a
 * template's details for display.
 */
package com.branodor.hospital.function.writerecipe.writerecipe;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;

public interface WriteRecipeView extends MvpView {
    void showRecipeDetail(CfRecipeDetailsNetResult data);

    void showTemplateDetail(CfTemplateDetailsNetResult result);
}
