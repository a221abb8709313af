package com.netease.nim.uikit.freetemplate;

import com.branodor.hospital.base.mvp.MvpView;

public interface FreeTemplateView extends MvpView {

    /**
     * Gets one page of data, or null when the request fails or the server answers with code "204".
     */
    void onFreeTemplate(FreeTemplateResponse.DataBean listBean);

}
