package com.branodor.hospital.function.imagechat.consultinglist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;

import java.util.List;

public interface ConsultingListView extends MvpView {
    void showConsultingList(List<ImageChatListResult.DataBean.ListBean> listBeans);

    /**
     * Told before showConsultingList when a page failed to load, so that page is asked for again.
     */
    void onLoadFailed();
}
