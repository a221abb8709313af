/*
 * Callbacks the presenter uses to deliver results. During a combined load, showInitData receives
 * both accumulated lists. The other two methods receive one page for a single tab, or null after a
 * failed load-more.
 */
package com.branodor.hospital.function.admin.stopmedicallist;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.ArrayList;

public interface StopMedicalListView extends MvpView {
    void showUncheckedData(ArrayList<StopMedicalListModel> models);
    void showInitData(ArrayList<StopMedicalListModel> uncheckList, ArrayList<StopMedicalListModel> checkedList);
    void showCheckedData(ArrayList<StopMedicalListModel> models);
}
