/*
 * Declares what the chat screen provides to its presenter: replacing the shown messages, and
 * closing after asking for a list refresh.
 */
package com.branodor.hospital.chat.imagetext;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.chat.imagetext.widget.UserChatModel;

import java.util.ArrayList;

public interface TextImageChatView extends MvpView {

    void showMessages(ArrayList<UserChatModel> chats);

    void closeAndRefresh();
}
