/*
 * Callbacks the out-exam presenter calls on its view: one receives loaded recipe details, the
 * other loaded template details, on top of the MVP view contract.
 */
package com.branodor.hospital.function.writetest.outexam;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;

public interface OutExamView extends MvpView {

    void showRecipeDetails(JcRecipeDetailsNetResult recipeDetailsNetResult);

    //显示模板详情
    void showTemplateDetails(JcTemplateDetailsNetResult netResult);

}
