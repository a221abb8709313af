/*
 * Hosts the image-consultation home screen. It builds MainConsultUiView as its content, gives
 * three list presenters to the base activity and titles the screen. During onInit a single
 * ChatBroadcastReceiver is registered with BroadcastManager under three action strings and is then
 * given this activity as its listener. onDestroy removes the receivers for those same three
 * actions, so the two sets of strings must stay matched.
 */
package com.branodor.hospital.function.imagechat.imagechatmain;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.common.receiver.ChatBroadcastReceiver;
import com.branodor.hospital.function.imagechat.consultinglist.ConsultingListPresenter;
import com.branodor.hospital.function.imagechat.waitinglist.WaitingListPresenter;

/**
 * 图文咨询主页Activity
 */
public class MainConsultActivity extends BaseTitleActivity implements ChatBroadcastReceiver.ActionListener {

    private MainConsultPresenter mainPresenter = new MainConsultPresenter();
    private WaitingListPresenter waitingPresenter = new WaitingListPresenter();
    private ConsultingListPresenter consultingPresenter = new ConsultingListPresenter();

    private MainConsultUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    /**
     * Builds a new array on each call, in the order main, waiting, consulting; getPresenterArray
     * forwards exactly this array to the base class.
     */
    protected BaseListPresenter[] getPresenters() {
        return new BaseListPresenter[]{mainPresenter, waitingPresenter, consultingPresenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // Keeps the instance it returns in uiView, so this field and the base class refer to one
        // view object.
        uiView = new MainConsultUiView(this);
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("图文咨询");
        // One receiver instance serves all three actions, so a broadcast on any of them reaches
        // the same listener.
        ChatBroadcastReceiver chatReceiver = new ChatBroadcastReceiver();
        BroadcastManager.getInstance(this).registerReceiver("com.branodor.imagechat.tzzx", chatReceiver);
        BroadcastManager.getInstance(this).registerReceiver("com.branodor.imagechat.bqzl", chatReceiver);
        BroadcastManager.getInstance(this).registerReceiver("com.branodor.imagechat.hzbz", chatReceiver);
        chatReceiver.setListener(this);
    }

    @Override
    public void onNoticeReceived() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering goes by action string, so each string here must equal one registered in
        // onInit character for character.
        BroadcastManager.getInstance(this).unregisterReceivers("com.branodor.imagechat.tzzx");
        BroadcastManager.getInstance(this).unregisterReceivers("com.branodor.imagechat.bqzl");
        BroadcastManager.getInstance(this).unregisterReceivers("com.branodor.imagechat.hzbz");
    }
}
