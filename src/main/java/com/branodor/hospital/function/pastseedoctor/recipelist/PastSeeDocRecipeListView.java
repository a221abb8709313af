package com.branodor.hospital.function.pastseedoctor.recipelist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeListBody;

/**
 * Callback through which the list presenter delivers a patient's loaded prescription list to the
 * screen.
 */
public interface PastSeeDocRecipeListView extends MvpView {
    void showRecipeList(PastSeeDocRecipeListBody listBean);
}
