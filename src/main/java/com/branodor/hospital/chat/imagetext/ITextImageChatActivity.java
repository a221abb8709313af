/*
 * Runs a one-to-one text and image chat screen. On create it reads the chat partner from the
 * activity's start data, sets the title, hands the partner to the UI view, and asks the presenter
 * to start observing and to load history. The UI view's stop-consult callback goes to the
 * presenter, which answers through showMessages and closeAndRefresh. Template events and
 * file-picker results go to the UI view: one fills the input field, the other is sent. Observing
 * starts in onCreate and is switched off in onDestroy for the same user id.
 */
package com.branodor.hospital.chat.imagetext;

import android.content.Intent;
import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.chat.imagetext.widget.UserChatModel;
import com.netease.nim.uikit.freetemplate.FreeTemplateEvent;
import com.netease.nim.uikit.pneumoniatemplate.PneumoniaEvent;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.g;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ITextImageChatActivity extends BaseTitleActivity implements TextImageChatView {

    /**
     * Created along with the activity, so the array from createPresenters and the stop-consult
     * listener in buildUiView share this one instance.
     */
    private ImageTextChatPresenter presenter = new ImageTextChatPresenter();

    private TextImageChatUiView uiView;
    private UserChatInfoModel chatInfo;


    @Override
    protected Presenter[] getPresenterArray() {
        return createPresenters();
    }

    protected ImageTextChatPresenter[] createPresenters() {
        return new ImageTextChatPresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // Kept in a field because onCreate, the MVP view callbacks and onActivityResult all call
        // into this view after it is returned here.
        uiView = new TextImageChatUiView(this);
        uiView.setOnClickListener(new TextImageChatUiView.StopConsultListener() {
            @Override
            public void onStopConsult(UserChatInfoModel bean) {
                presenter.updateConsultStatus(bean);
            }
        });
        return uiView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The start data must be a UserChatInfoModel. Its userId is the peer for observing and
        // history, and, through setUserInfo, for every send.
        chatInfo = (UserChatInfoModel) getAction_Data();

        setCenterTitle(chatInfo.name);

        uiView.setUserInfo(chatInfo);
        //开始加载聊天消息
        presenter.startObserving(true,chatInfo.userId);
        // An empty P2P message for the peer, stamped with the current time, is the starting point
        // passed for loading history.
        presenter.loadChatHistory(MessageBuilder.createEmptyMessage(chatInfo.userId, SessionTypeEnum.P2P,System.currentTimeMillis()));

    }

    @Override
    public void showMessages(ArrayList<UserChatModel> chats) {
        uiView.setData(chats);
    }


    @Override
    public void closeAndRefresh() {
        // The broadcast goes out before finish. The action string and payload are what a receiver
        // has to match.
        BroadcastManager.getInstance(getActivity()).sendBroadcast("com.branodor.imagechat.refreshlist","refresh");
        getActivity().finish();
    }

    // A picked quick reply or free phrase goes into the input field
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPneumoniaEvent(PneumoniaEvent event) {
        uiView.setInputText(event.getContent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreeTemplateEvent(FreeTemplateEvent event) {
        // Like the pneumonia event, this replaces any typed text. The UI view's text watcher then
        // shows or hides the send button to match.
        uiView.setInputText(event.getTemplate().getContent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same userId as onCreate, with false, so the observing started there is
        // switched off.
        presenter.startObserving(false,chatInfo.userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10401 is the request code the UI view's file button starts the picker with, so the two
        // values must stay equal.
        if (requestCode == 10401) {
            List<String>picList = g.a.d();
            // The UI view sends one file message for each path in this list.
            uiView.setFilesList(picList);
        }
    }
}
