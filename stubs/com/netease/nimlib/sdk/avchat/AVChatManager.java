// Stand-in for NIM AVChat AVChatManager: one call held in-process; call2/accept2/hangUp2 and device switches change it, the far side answers via incomingCall/calleeAck/peerHangUp.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.Observers;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the NIM AVChat engine, which carries audio and video between devices, this stub only
 * stores call state and device flags, and no media is captured, sent or rendered.
 */
public class AVChatManager {
    private static final AVChatManager instance = new AVChatManager();

    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final Observers<AVChatCommonEvent> hangUpObservers = new Observers<>();
    private final Observers<AVChatCalleeAckEvent> calleeAckObservers = new Observers<>();
    private final Observers<AVChatControlEvent> controlObservers = new Observers<>();
    private final Observers<AVChatOnlineAckEvent> onlineAckObservers = new Observers<>();
    private final Observers<AVChatData> incomingCallObservers = new Observers<>();

    private AVChatData current;
    private long nextChatId = 1;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localVideoMuted;
    private boolean microphoneMute;
    private boolean remoteAudioMuted;
    private boolean frontCamera = true;
    private IVideoRender localRender;
    private final Map<String, IVideoRender> remoteRenders = new HashMap<>();

    public static AVChatManager getInstance() {
        return instance;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        stateObservers.remove(observer);
        if (register) {
            stateObservers.add(observer);
        }
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        hangUpObservers.set(observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        calleeAckObservers.set(observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        controlObservers.set(observer, register);
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        onlineAckObservers.set(observer, register);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        incomingCallObservers.set(observer, register);
    }

    /** Places a call to account; on success this side has joined the channel and waits for the callee's answer. */
    public void call2(String account, AVChatType type, AVChatCallback<AVChatData> callback) {
        AVChatData data = new AVChatData(nextChatId++, account, type, null);
        current = data;
        LocalFuture.post(() -> {
            callback.onSuccess(data);
            for (AVChatStateObserver observer : stateObservers) {
                observer.onJoinedChannel(200, null, null, 0);
            }
        });
    }

    /** Answers the incoming call chatId; on success both sides are in the channel. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        AVChatData data = current;
        if (data == null || data.getChatId() != chatId) {
            LocalFuture.post(() -> callback.onFailed(404));
            return;
        }
        LocalFuture.post(() -> {
            callback.onSuccess(null);
            for (AVChatStateObserver observer : stateObservers) {
                observer.onJoinedChannel(200, null, null, 0);
            }
            established(data.getAccount());
        });
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        if (current != null && current.getChatId() == chatId) {
            current = null;
        }
        if (callback != null) {
            LocalFuture.post(() -> callback.onSuccess(null));
        }
    }

    public long getCurrentChatId() {
        return current == null ? 0 : current.getChatId();
    }

    /**
     * The chatId and command are ignored and nothing reaches a peer; the callback simply succeeds
     * on the main thread, where the SDK would deliver the command to the other side.
     */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        LocalFuture.post(() -> callback.onSuccess(null));
    }

    public boolean enableVideo() {
        videoEnabled = true;
        return true;
    }

    public boolean disableVideo() {
        videoEnabled = false;
        return true;
    }

    /**
     * Preview here only reflects whether video was enabled; no camera is opened.
     */
    public boolean startVideoPreview() {
        previewing = videoEnabled;
        return previewing;
    }

    public void stopVideoPreview() {
        previewing = false;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    public boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public boolean isAllRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    /**
     * Only a flag flips; no camera is switched.
     */
    public boolean switchCamera() {
        frontCamera = !frontCamera;
        return true;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /**
     * Mirror and scaling type are ignored here; the render is only stored, and nothing is ever
     * drawn to it.
     */
    public boolean setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
        localRender = render;
        return true;
    }

    public boolean setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
        remoteRenders.put(account, render);
        return true;
    }

    public IVideoRender getLocalVideoRender() {
        return localRender;
    }

    private void established(String account) {
        for (AVChatStateObserver observer : stateObservers) {
            observer.onUserJoined(account);
        }
        for (AVChatStateObserver observer : stateObservers) {
            observer.onCallEstablished();
        }
    }

    /** Far side: account calls this side; observers of incoming calls get the new call. */
    public AVChatData incomingCall(String account, AVChatType type, String extra) {
        current = new AVChatData(nextChatId++, account, type, extra);
        incomingCallObservers.fire(current);
        return current;
    }

    /** Far side: the callee answers the call chatId; agree connects it, busy or reject ends it. */
    public void calleeAck(long chatId, AVChatEventType event) {
        AVChatData data = current;
        if (data == null || data.getChatId() != chatId) {
            return;
        }
        if (event != AVChatEventType.CALLEE_ACK_AGREE) {
            current = null;
        }
        calleeAckObservers.fire(new AVChatCalleeAckEvent(event, chatId));
        if (event == AVChatEventType.CALLEE_ACK_AGREE) {
            established(data.getAccount());
        }
    }

    /** Far side: the peer hangs up the call chatId. */
    public void peerHangUp(long chatId) {
        AVChatData data = current;
        if (data == null || data.getChatId() != chatId) {
            return;
        }
        current = null;
        hangUpObservers.fire(new AVChatCommonEvent(chatId));
    }
}
