/*
 * Forwards NIM events: any batch of received messages and any custom notification trigger the same
 * notice broadcast, which ignores their content, and each incoming call is handed to
 * NimChatHelper.onIncomingCall.
 */
package com.branodor.hospital.chat.nim.receiver;

import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.chat.nim.NimChatHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * App-wide NIM receiver. New messages and custom notifications are announced with the notice
 * broadcast, so the consult lists reload their unread counts; an incoming call goes to
 * NimChatHelper.
 */
public class NimMessageReceiver {

    /**
     * Observers are final fields so that unregistering passes the very instances the SDK was
     * given.
     */
    private final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            sendNotice();
        }
    };

    private final Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            sendNotice();
        }
    };

    private final Observer<AVChatData> incomingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData chatData) {
            NimChatHelper.onIncomingCall(chatData);
        }
    };

    /**
     * Registers or unregisters all three observers together with the same flag, so the receiver is
     * never half subscribed.
     */
    public void observe(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, register);
    }

    private void sendNotice() {
        // The broadcast carries no data, so listeners can only reload; NimChatHelper must have
        // been initialised for its context to be set.
        BroadcastManager.getInstance(NimChatHelper.getContext()).sendBroadcast("com.branodor.imagechat.tzzx", null);
    }
}
