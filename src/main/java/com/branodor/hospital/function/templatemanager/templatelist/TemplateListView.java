/*
 * Callbacks the presenter uses to return query results, with null meaning an empty list, and to
 * report a successful delete.
 */
package com.branodor.hospital.function.templatemanager.templatelist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

public interface TemplateListView extends MvpView {


    void showTemplateList(InsertModelNetResult result);

    void onDeleteSuccess();
}
