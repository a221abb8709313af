/*
 * Callbacks that RecipeTemplateDetailPresenter drives: loaded details go to showDetail, and
 * finished deletes and saves signal without data.
 */
package com.branodor.hospital.function.templatemanager.recipetemplatedetail;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;

/**
 * 处方模板详情Interface
 */
public interface RecipeTemplateDetailView extends MvpView {
		void showDetail(CfTemplateDetailsNetResult netResult);
		void onDeleteSuccess();
		void onSaveSuccess();

}
