/*
 * Callback through which the check item search result, or null for no results, reaches the screen.
 */
package com.branodor.hospital.function.writecheck.addproject;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;

import java.util.List;

public interface AddProjectView extends MvpView {
    void showCheckItems(List<JyCheckItemListNetResult.DataBean> data);
}
