// Stand-in for NIM AVChat model.AVChatOnlineAckEvent: the call was answered on another client of this account.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatOnlineAckEvent {
    private final AVChatEventType event;
    private final long chatId;
    private final int clientType;

    public AVChatOnlineAckEvent(AVChatEventType event, long chatId, int clientType) {
        this.event = event;
        this.chatId = chatId;
        this.clientType = clientType;
    }

    public AVChatEventType getEvent() {
        return event;
    }

    public long getChatId() {
        return chatId;
    }

    public int getClientType() {
        return clientType;
    }
}
