// Stand-in for NIM AVChat model.AVChatCommonEvent: an event of a call, from the peer.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCommonEvent {
    private final AVChatEventType event;
    private final long chatId;
    private final String account;

    public AVChatCommonEvent(AVChatEventType event, long chatId, String account) {
        this.event = event;
        this.chatId = chatId;
        this.account = account;
    }

    public AVChatEventType getEvent() {
        return event;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }
}
