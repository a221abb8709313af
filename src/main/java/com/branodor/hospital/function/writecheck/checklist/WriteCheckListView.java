/*
 * Receives list rows from WriteCheckListPresenter through showCheckList, and a reload request
 * after a requisition is voided.
 */
package com.branodor.hospital.function.writecheck.checklist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;

import java.util.List;

public interface WriteCheckListView extends MvpView {
    void showCheckList(List<JyListModelNetResult.DataBean> data);
    void reload();
}
