package com.branodor.hospital.function.pastseedoctor.recipedetail;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeDetailBody;

/**
 * Callback the detail presenter uses to hand a loaded prescription detail to the screen.
 */
public interface PastSeeDocRecipeDetailView extends MvpView {
    void showRecipeDetail(PastSeeDocRecipeDetailBody detailBean);
}
