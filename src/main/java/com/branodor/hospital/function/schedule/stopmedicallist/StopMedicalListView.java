/*
 * Callback the presenter uses to hand a finished list of rows to the screen.
 */
package com.branodor.hospital.function.schedule.stopmedicallist;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface StopMedicalListView extends MvpView {
    void showList(List<StopMedicalListModel> listData);
}
