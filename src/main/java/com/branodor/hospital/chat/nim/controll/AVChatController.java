/*
 * Wraps AVChatManager for one call: call() and accept() first start local media (video preview for
 * a video call, call audio through NimCallAudioManager), then ask the SDK to place or accept the
 * call. Each failure or exception callback, hangUp and finishCall all end in closeSession, which
 * stops the tone, clears isCallEstablished, stops the preview, disables video and releases call
 * audio. chatData is replaced by the data returned when an outgoing call is placed; accept and
 * hangUp read its chat id.
 */
package com.branodor.hospital.chat.nim.controll;

import android.content.Context;

import com.branodor.hospital.chat.nim.NimCallAudioManager;
import com.branodor.hospital.chat.nim.avchat.ResultCallback;
import com.branodor.hospital.chat.nim.util.log.AVChatDiagnosticLog;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives one call through AVChatManager: placing, accepting and ending it, and the local video and
 * audio around it.
 */
public class AVChatController {

    private static final String TAG = "AVChatController";

    private AVChatData chatData;
    /**
     * Starts at 0 and is only stored and returned here; nothing in this class changes it except
     * setTimeBase.
     */
    private long timeBase = 0;

    /**
     * Set true when an accepted call succeeds; closeSession sets it back to false.
     */
    public AtomicBoolean isCallEstablished = new AtomicBoolean(false);

    public AVChatController(Context context, AVChatData chatData) {
        this.chatData = chatData;
    }

    public AVChatData getChatData() {
        return chatData;
    }

    public void setChatData(AVChatData chatData) {
        this.chatData = chatData;
    }

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }

    public void call(String account, AVChatType callType, ResultCallback<AVChatData> callback) {
        // Media starts before the SDK call, so the failure callbacks switch it off again through
        // closeSession.
        startMedia(callType);
        AVChatManager.getInstance().call2(account, callType, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                // The returned call data replaces the stored one, so a later hangUp uses the chat
                // id of this call.
                chatData = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                AVChatDiagnosticLog.error(TAG, "call failed: " + code);
                closeSession();
                callback.onError(code, "code " + code);
            }

            @Override
            public void onException(Throwable exception) {
                closeSession();
                // Exceptions are reported with code -1 and the exception's message.
                callback.onError(-1, exception.getMessage());
            }
        });
    }

    /**
     * Accepts the incoming call in chatData, which must be set.
     */
    public void accept(AVChatType callType, ResultCallback<Void> callback) {
        // The ring tone is stopped before media and call audio start.
        AVChatSoundPlayer.instance().stop();
        startMedia(callType);
        AVChatManager.getInstance().accept2(chatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                isCallEstablished.set(true);
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(int code) {
                AVChatDiagnosticLog.error(TAG, "accept failed: " + code);
                closeSession();
                callback.onError(code, "code " + code);
            }

            @Override
            public void onException(Throwable exception) {
                closeSession();
                callback.onError(-1, exception.getMessage());
            }
        });
    }

    /**
     * Ends the call from this side: the hang-up is sent, then the local session is closed.
     */
    public void hangUp(int type) {
        // With no chat data nothing is sent to the peer, but the local session is still closed
        // through finishCall.
        if (chatData != null) {
            AVChatManager.getInstance().hangUp2(chatData.getChatId(), null);
        }
        finishCall(type);
    }

    /**
     * Closes the local session after the call has ended (the peer hung up, refused, or timed out).
     */
    public void finishCall(int exitCode) {
        AVChatDiagnosticLog.info(TAG, "call finished, exit code " + exitCode);
        closeSession();
    }

    public void resume() {
        // Only restarts the local video preview; call state and audio are left as they are.
        AVChatManager.getInstance().startVideoPreview();
    }

    public void switchCamera() {
        AVChatManager.getInstance().switchCamera();
    }

    private void startMedia(AVChatType callType) {
        // Video is enabled only for VIDEO calls; call audio is switched on for every call type.
        if (callType == AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }
        NimCallAudioManager.instance().setActive(true);
    }

    private void closeSession() {
        AVChatSoundPlayer.instance().stop();
        isCallEstablished.set(false);
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        NimCallAudioManager.instance().setActive(false);
    }
}
