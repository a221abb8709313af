package com.branodor.hospital.function.home.noticemessagelist;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface NoticeMessageView extends MvpView {
    /**
     * Receives the full accumulated list, or null for an empty first page.
     */
    void showMessages(List<MyMessageModel> list);

    void onMessageRead(MyMessageModel message);

    /**
     * Told before showMessages when a page failed to load, so that page is asked for again.
     */
    void onLoadFailed();
}
