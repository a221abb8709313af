/*
 * MVP view contract for a test list: the presenter either hands it the result items to show or
 * asks for the empty state.
 */
package com.branodor.hospital.function.writetest.testlist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;

import java.util.List;

public interface TestListView extends MvpView {
    void showList(List<JcListModelNetResult.DataBean> list);
    void showEmpty();
}
