package com.branodor.hospital.chat.nim;

import android.app.Application;
import android.content.Context;

import com.branodor.hospital.chat.nim.receiver.NimMessageReceiver;
import com.branodor.hospital.chat.nim.session.NimSessionListener;
import com.branodor.hospital.chat.video.VideoChatService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Holds the logged-in NIM account and the app context, and routes calls to VideoChatService:
 * outgoing ones from NimManager, incoming ones from NimMessageReceiver.
 */
public class NimChatHelper {

    private static final NimChatHelper instance = new NimChatHelper();
    private static Context context;
    private static String account;
    private static NimMessageReceiver messageReceiver;
    private static NimSessionListener sessionListener;

    public static NimChatHelper instance() {
        return instance;
    }

    public static void init(Application app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String nimAccount) {
        account = nimAccount;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Only one receiver is kept; a new one replaces and unregisters the previous one.
     */
    public static void registerMessageReceiver(NimMessageReceiver receiver) {
        if (messageReceiver != null) {
            messageReceiver.observe(false);
        }
        messageReceiver = receiver;
        receiver.observe(true);
    }

    public static void registerSessionListener(NimSessionListener listener) {
        sessionListener = listener;
    }

    /**
     * Outgoing call from a registration: account is the patient, displayName the patient's name,
     * registerNum the registration number and doctorName the caller's name for the reminder.
     */
    public static void startVideoCall(Context context, String account, String displayName, String registerNum,
                                      int callType, int sourceType, String doctorName) {
        VideoChatService.startVideoCallFromRegistration(context, account, displayName, registerNum, callType,
                sourceType, doctorName);
    }

    /**
     * Incoming call: source 0 makes the service read the call from the chat data.
     */
    public static void onIncomingCall(AVChatData chatData) {
        VideoChatService.startIncomingCall(context, chatData, chatData.getAccount(), 0);
    }

    public void logout(Context context) {
        NIMClient.getService(AuthService.class).logout();
        account = null;
    }
}
