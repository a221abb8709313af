// Stand-in for NIM UIKit api.NimUIKit: keeps context and account; with no library chat screen here, startP2PSession records the session and marks it read.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class NimUIKit {
    private static Context context;
    private static String account;
    private static String sessionAccount;
    private static Serializable sessionExtra;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void loginSuccess(String acc) {
        account = acc;
    }

    public static void startP2PSession(Context ctx, String contactId, Serializable extra) {
        NIMClient.getService(MsgService.class).clearUnreadCount(contactId, SessionTypeEnum.P2P);
        sessionAccount = contactId;
        sessionExtra = extra;
    }

    public static String getSessionAccount() {
        return sessionAccount;
    }

    public static Serializable getSessionExtra() {
        return sessionExtra;
    }
}
