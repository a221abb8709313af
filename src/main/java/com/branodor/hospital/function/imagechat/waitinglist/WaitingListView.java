package com.branodor.hospital.function.imagechat.waitinglist;

import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;

import java.util.List;

/**
 * Implemented by WaitingListFragment. The list given to showWaitingList may be null when the first
 * page is empty.
 */
public interface WaitingListView extends MvpView {

    void showWaitingList(List<ImageChatListResult.DataBean.ListBean> result);

    void onStartConsult(UserChatInfoModel userChatInfo);

    /**
     * Told before showWaitingList when a page failed to load, so that page is asked for again.
     */
    void onLoadFailed();

}
