package com.branodor.hospital.function.imagechat.consultdonelist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;

import java.util.List;

public interface ConsultDoneListView extends MvpView {

    /**
     * Receives the full accumulated list, or null for an empty first page.
     */
    void showList(List<ImageChatListResult.DataBean.ListBean> list);

    /**
     * Told before showList when a page failed to load, so that page is asked for again.
     */
    void onLoadFailed();

}
