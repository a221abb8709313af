package com.branodor.hospital.function.writerecipe.resetCF;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;

/**
 * Screen-side callbacks for RestartCfPresenter results.
 */
public interface RestartCfView extends MvpView {
    void showRecipeDetail(CfRecipeDetailsNetResult result);

    void showTemplateDetail(CfTemplateDetailsNetResult result);

    /**
     * Called after the old recipe is abolished, with the new recipe number.
     */
    void showAbolished(String newRecipeNo);
}
