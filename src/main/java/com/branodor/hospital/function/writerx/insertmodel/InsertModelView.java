/*
 * Callbacks the presenter uses to drive the template screen: showing the loaded list, and removing
 * a row after a delete succeeds.
 */
package com.branodor.hospital.function.writerx.insertmodel;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

public interface InsertModelView extends MvpView{

    void showTemplates(InsertModelNetResult result);

    void removeItem();
}
