package com.branodor.hospital.function.home.noticemessagelist;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface NoticeMessageView extends MvpView {
    /**
     * Receives the full accumulated list, or null for an empty first page.
     */
    void showMessages(List<MyMessageModel> list);

    void onMessageRead(MyMessageModel message);
}
