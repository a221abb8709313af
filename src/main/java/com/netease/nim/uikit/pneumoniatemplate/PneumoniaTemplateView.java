/*
 * Gets the whole list loaded so far after each request, or null when a first page fails.
 */
package com.netease.nim.uikit.pneumoniatemplate;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface PneumoniaTemplateView extends MvpView {

    void onPnemoniaTemplateList(List<PneumoniaTemplateResult.DataBean.ListBean> listBeans);

}
