/*
 * Presenter-to-screen contract: init delivers both tabs together, the other two deliver one
 * load-more page, and null means failure.
 */
package com.branodor.hospital.function.admin.checkapplylist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListModel;

import java.util.ArrayList;

public interface CheckListView extends MvpView {
    void showCheckedData(ArrayList<ApplyListModel> list);
    void showUncheckedData(ArrayList<ApplyListModel> list);
    void showInitData(ArrayList<ApplyListModel> uncheckedList,ArrayList<ApplyListModel> checkedList);
}
