// Stand-in for NIM SDK msg.constant.MsgTypeEnum: kind of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, file
}
