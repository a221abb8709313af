/*
 * Callback the presenter uses to hand a list of notification records to the screen that shows
 * them.
 */
package com.branodor.hospital.function.doctorvisit.followrecord;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.FollowNotifyRecordResult;

import java.util.List;

public interface FollowRecordView extends MvpView {
    void showRecords(List<FollowNotifyRecordResult.DataBean.ListBean> listBeans);
}
