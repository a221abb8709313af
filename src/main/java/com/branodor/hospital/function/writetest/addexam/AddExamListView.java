/*
 * Contract the exam list screen implements so its presenter can hand it the loaded items, or null
 * when the server reports no data.
 */
package com.branodor.hospital.function.writetest.addexam;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;

import java.util.List;

public interface AddExamListView extends MvpView{
    void showExamList(List<JcExamItemListNetResult.DataBean> examList);
}
