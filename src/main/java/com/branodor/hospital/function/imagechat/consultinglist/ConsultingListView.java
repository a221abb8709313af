package com.branodor.hospital.function.imagechat.consultinglist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;

import java.util.List;

public interface ConsultingListView extends MvpView {
    void showConsultingList(List<ImageChatListResult.DataBean.ListBean> listBeans);
}
