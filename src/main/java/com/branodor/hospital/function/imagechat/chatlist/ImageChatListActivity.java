/*
 * Deprecated screen listing image-text consultations in two tabs. The activity acts as the
 * ImageChatListView: the presenter loads data and calls the show and refresh methods, which
 * forward to ImageChatListUiView. UI callbacks for load-more, pull-to-refresh and starting a
 * consult become presenter calls, with UI tab 0 mapped to presenter code 1 (waiting) and tab 1 to
 * code 2 (done). On creation it runs the combined load (code 3) and registers one
 * ChatBroadcastReceiver for three actions; any received notice resets and reloads both lists.
 */
package com.branodor.hospital.function.imagechat.chatlist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.receiver.ChatBroadcastReceiver;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;

@Deprecated
public class ImageChatListActivity extends BaseTitleActivity implements ChatBroadcastReceiver.ActionListener, ImageChatListView {

    private ImageChatListPresenter presenter = new ImageChatListPresenter();
    private ImageChatListUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected ImageChatListPresenter[] getPresenters() {
        return new ImageChatListPresenter[]{presenter};
    }

    @Override
    protected void onFirstFrameClick() {
        super.onFirstFrameClick();
    }

    @Override
    protected void onSecondFrameClick() {
        super.onSecondFrameClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The combined load shows a loading indicator and reports back through showInitialLists,
        // which uses uiView, so the view must be built before the response arrives.
        presenter.loadList(3, true);
        ChatBroadcastReceiver receiver = new ChatBroadcastReceiver();
        // The same receiver instance is registered for all three actions; onDestroy unregisters
        // exactly these strings, so a change here must be made there too.
        BroadcastManager.getInstance(this).registerReceiver("com.branodor.imagechat.tzzx", receiver);
        BroadcastManager.getInstance(this).registerReceiver("com.branodor.imagechat.bqzl", receiver);
        BroadcastManager.getInstance(this).registerReceiver("com.branodor.imagechat.hzbz", receiver);
        receiver.setListener(this);
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ImageChatListUiView(this);
        // The UI view works with tab indices 0 and 1, while the presenter expects codes 1
        // (waiting) and 2 (done).
        uiView.setListener(new ImageChatListUiView.ImageChatListListener() {
            @Override
            public void onTabSelected(int tab) {
                // This is driven by load-more, so no reset happens: the presenter keeps its page
                // counter and the result is appended.
                if (tab == 0) {
                    presenter.loadList(1, false);
                } else if (tab == 1) {
                    presenter.loadList(2, false);
                }
            }

            @Override
            public void onConsultStart(UserChatInfoModel model) {
                // "2" marks the consultation as in progress; on success the presenter calls
                // openSession with the same model.
                presenter.updateConsultStatus(model, "2", true);
            }

            @Override
            public void onTabRefreshed(int tab) {
                // Pull-to-refresh resets only that tab's page counter and list. The presenter then
                // finds the list empty and takes the refresh path, replacing the tab's data and
                // stopping the spinner.
                if (tab == 0) {
                    presenter.resetWaiting();
                    presenter.loadList(1, false);
                }else if(tab == 1){
                    presenter.resetDone();
                    presenter.loadList(2, false);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("图文咨询");
    }

    @Override
    public void showWaitingList(ArrayList<UserChatInfoModel> mList) {
        uiView.setRecyclerWaitData(mList);
    }

    @Override
    public void showDoneList(ArrayList<UserChatInfoModel> mList) {
        uiView.setRecyclerDoneData(mList);
    }

    @Override
    public void refreshWaitingList(ArrayList<UserChatInfoModel> mList) {
        uiView.setWaitDataRefresh(mList);
    }

    @Override
    public void refreshReceivedList(ArrayList<UserChatInfoModel> mList) {
        uiView.setReceiveDataRefresh(mList);
    }

    @Override
    public void showInitialLists(ArrayList<UserChatInfoModel> mList1, ArrayList<UserChatInfoModel> mList2) {
        uiView.setInitData(mList1, mList2);
    }

    @Override
    public void openSession(UserChatInfoModel model) {
        // Both lists are reloaded so the accepted patient appears with its new status, and then
        // the peer chat is opened.
        presenter.resetAll();
        presenter.loadList(3, false);
        NimUIKit.startP2PSession(getActivity(), model.userId, model);
    }

    @Override
    protected void onRefresh(String action, Object extras) {
        super.onRefresh(action, extras);
        // A page refresh and an incoming notice both do the same full reload, without a loading
        // indicator.
        presenter.resetAll();
        presenter.loadList(3, false);
    }

    @Override
    public void onNoticeReceived() {
        presenter.resetAll();
        presenter.loadList(3, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(this).unregisterReceivers("com.branodor.imagechat.tzzx");
        BroadcastManager.getInstance(this).unregisterReceivers("com.branodor.imagechat.bqzl");
        BroadcastManager.getInstance(this).unregisterReceivers("com.branodor.imagechat.hzbz");
    }
}
