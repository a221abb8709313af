// Stand-in for NIM AVChat model.AVChatCalleeAckEvent: an event of a call, from the peer.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent {
    private final AVChatEventType event;
    private final long chatId;

    public AVChatCalleeAckEvent(AVChatEventType event, long chatId) {
        this.event = event;
        this.chatId = chatId;
    }

    public AVChatEventType getEvent() {
        return event;
    }

    public long getChatId() {
        return chatId;
    }
}
