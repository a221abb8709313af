// Stand-in for NIM SDK msg.constant.SessionTypeEnum: kind of session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
