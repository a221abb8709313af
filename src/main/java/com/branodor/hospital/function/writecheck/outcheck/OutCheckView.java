/*
 * Callbacks that OutCheckPresenter calls on success: one receives fetched check details and the
 * other fetched template details.
 */
package com.branodor.hospital.function.writecheck.outcheck;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;

public interface OutCheckView extends MvpView {

    void showRecipeDetails(JyRecipeDetailsNetResult data);

    void showTemplateDetails(JyTemplateDetailsNetResult data);
}
