/*
 * Contract through which the presenter hands converted rows to the screen.
 */
package com.branodor.hospital.function.schedule.outcall_applylist;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface ApplyListView extends MvpView {
    void showList(List<ApplyListModel> list);
}
