/*
 * Callbacks the ImageChatListPresenter uses to deliver results. The show methods append a further
 * page to one tab, the refresh methods replace a tab (with a null list after a failure),
 * showInitialLists fills both tabs at once, and openSession follows a successful consult start.
 */
package com.branodor.hospital.function.imagechat.chatlist;

import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.MvpView;

import java.util.ArrayList;

public interface ImageChatListView extends MvpView {
    void showWaitingList(ArrayList<UserChatInfoModel> mList);

    void showDoneList(ArrayList<UserChatInfoModel> mList);

    void refreshWaitingList(ArrayList<UserChatInfoModel> mList);

    void refreshReceivedList(ArrayList<UserChatInfoModel> mList);

    void showInitialLists(ArrayList<UserChatInfoModel> mList1, ArrayList<UserChatInfoModel> mList2);

    void openSession(UserChatInfoModel model);
}
