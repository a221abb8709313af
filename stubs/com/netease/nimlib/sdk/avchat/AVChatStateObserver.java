// Stand-in for NIM AVChat AVChatStateObserver: engine and channel events of the current call.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

public interface AVChatStateObserver {
    void onTakeSnapshotResult(String account, boolean success, String file);

    void onAVRecordingStart(String account, String file);

    void onAudioRecordingStart(String file);

    void onAVRecordingCompletion(String account, String file);

    void onAudioRecordingCompletion(String file);

    void onLowStorageSpaceWarning(long availableSize);

    void onAudioMixingProgressUpdated(long current, long total);

    void onAudioMixingEvent(int event);

    void onAudioEffectPreload(int effectId, int result);

    void onAudioEffectPlayEvent(int effectId, int event);

    void onPublishVideoResult(int resultCode);

    void onUnpublishVideoResult(int resultCode);

    void onSubscribeVideoResult(String account, int videoType, int resultCode);

    void onUnsubscribeVideoResult(String account, int videoType, int resultCode);

    void onRemotePublishVideo(String account, int[] videoTypes);

    void onRemoteUnpublishVideo(String account);

    void onUnsubscribeAudioResult(int resultCode);

    void onSubscribeAudioResult(int resultCode);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    boolean onVideoFrameFilter(VideoFrame input, VideoFrame[] outputFrames, VideoFilterParameter filterParameter);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    void onAudioDeviceChanged(int device, Set<Integer> set, boolean shouldSelect);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onSessionStats(AVChatSessionStats sessionStats);

    void onLiveEvent(int event);

    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onLeaveChannel();

    void onProtocolIncompatible(int status);

    void onDisconnectServer(int code);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onCallEstablished();

    void onDeviceEvent(int code, String desc);

    void onConnectionTypeChanged(int netType);

    void onFirstVideoFrameAvailable(String account);

    void onFirstVideoFrameRendered(String account);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);

    void onVideoFpsReported(String account, int fps);
}
