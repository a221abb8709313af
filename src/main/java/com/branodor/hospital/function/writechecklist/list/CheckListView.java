package com.branodor.hospital.function.writechecklist.list;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.writechecklist.entity.CheckRCModel;

import java.util.List;

/**
 * The order list screen: shows the loaded rows, reloads after a row was voided.
 */
public interface CheckListView extends MvpView {
    void showCheckList(List<CheckRCModel> list);

    void onReload();
}
