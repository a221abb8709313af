/*
 * Callback the condition-detail presenter uses to hand a loaded detail and the matching chat info
 * to the screen.
 */
package com.branodor.hospital.function.imagechat.condition;

import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ConditionDataDetailResult;

public interface ConditionDataView extends MvpView {

    void showDetail(ConditionDataDetailResult detailResult,UserChatInfoModel chatInfo);

}
