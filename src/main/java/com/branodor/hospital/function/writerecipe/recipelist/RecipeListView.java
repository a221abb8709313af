/*
 * View contract for the recipe list: it shows a list of recipe items and reacts to a completed
 * cancel.
 */
package com.branodor.hospital.function.writerecipe.recipelist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;

import java.util.List;

public interface RecipeListView extends MvpView {

    void showCfList(List<CfListModelNetResult.DataBean> data);

    void onAbolished();
}
