/*
 * Callback the presenter uses to hand diagnosis rows to the screen; the list may be null when the
 * server answers 204.
 */
package com.branodor.hospital.function.common;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface CommonSelectAndSearchView extends MvpView {
    void showItems(List<CommonSelectAndSearchModel> result);
}
