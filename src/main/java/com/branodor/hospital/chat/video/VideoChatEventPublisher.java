/*
 * Turns call-state changes into CallCommand events and posts them on the default EventBus.
 * VideoChatCommandDispatcher then routes each one by its type string to its listener on the main
 * thread. Most methods fill the same fields: the type, the peer in account, the current login from
 * NimChatHelper in selfAccount, an autoHangUp flag and isStudent. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.branodor.hospital.chat.video;

import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.chat.nim.NimChatHelper;

public class VideoChatEventPublisher {
    /**
     * The only event here that hard-codes autoHangUp to false. The timeout, receiving and
     * video-switch events set it to true, and postCallEstablished takes it from the caller.
     */
    public void postCalling(String callerAccount, boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onCalling";
        callCommand.account = callerAccount;
        // Read at post time, so the event carries whichever account is logged in when the state
        // change happens.
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = false;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postCallingTimeOut(String callerAccount, boolean isStudent) {
        // Writes an error-level log entry before posting, so each outgoing-call timeout can be
        // found in the logs.
        LoggerUtils.error("超时监听的日志。。。。。。。。。。。onCallingTimeOut", "超时了：：：：：");
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onCallingTimeOut";
        callCommand.account = callerAccount;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = true;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postReceiving(String callerAccount, boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onReceiveing";
        callCommand.account = callerAccount;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = true;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postReceivingTimeOut(String callerAccount, boolean isStudent) {
        // The type string below must match the dispatcher's "Type_onReceiveingTimeOut" branch
        // exactly.
        LoggerUtils.error("超时监听的日志。。。。。。。。。。。onReceiveingTimeOut", "超时了：：：：：");
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onReceiveingTimeOut";
        callCommand.account = callerAccount;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = true;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postVideoToAudio(String account, boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onVideoToAudio";
        callCommand.account = account;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = true;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postAgreeAudioToVideo(String account, boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onAgreeAudioToVideo";
        callCommand.account = account;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = true;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postRemoteVideoOff(String account, boolean isStudent) {
        LoggerUtils.error("超时监听的日志。。。。。。。。。。。onRemoteVideoOff", "超时了：：：：：");
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onRemoteVideoOff";
        callCommand.account = account;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = true;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postRemoteVideoOn(String account, boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onRemoteVideoOn";
        callCommand.account = account;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = true;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    /**
     * The only method here whose autoHangUp value comes from its caller.
     */
    public void postCallEstablished(String account, boolean isStudent, boolean autoHangUp) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onCallEstablished";
        callCommand.account = account;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.autoHangUp = autoHangUp;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    /**
     * autoHangUp is not set here, so it keeps CallCommand's default value.
     */
    public void postUserJoined(String account, boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onUserJoined";
        callCommand.account = account;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    /**
     * The only event that fills level. The dispatcher passes it unchanged to onUserLevel.
     */
    public void postUserLevel(String account, int level, boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onUserLevel";
        callCommand.account = account;
        callCommand.selfAccount = NimChatHelper.getAccount();
        callCommand.level = level;
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    /**
     * Fills only type and isStudent. account and selfAccount keep their defaults, so onFinish
     * handlers must not rely on them.
     */
    public void postFinish(boolean isStudent) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onFinish";
        callCommand.isStudent = isStudent;
        publish(callCommand);
    }

    public void postCallAgree(String account, boolean showToast, String tip) {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_onCallAgree";
        callCommand.account = account;
        callCommand.tip = tip;
        // The same tip string is stored in both tip and channelName, so a listener can read either
        // one.
        callCommand.channelName = tip;
        callCommand.selfAccount = NimChatHelper.getAccount();
        // The showToast argument is stored in the isStudent field, so onCallAgree handlers read
        // the toast flag from there.
        callCommand.isStudent = showToast;
        publish(callCommand);
    }

    /**
     * Posts on the same default bus the dispatcher subscribes to. Events reach a dispatcher only
     * while it has a non-null listener, because only then is it registered.
     */
    private void publish(CallCommand callCommand){
        org.greenrobot.eventbus.EventBus.getDefault().post(callCommand);
    }
}
