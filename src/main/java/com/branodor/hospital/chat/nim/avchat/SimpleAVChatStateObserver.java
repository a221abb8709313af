/*
 * Supplies a ready implementation of the SDK's audio/video chat state observer, so callers can
 * register one object without writing out every callback. Most callbacks write one error-level log
 * line holding the callback name and ignore their arguments. The recording-start, device, speaker
 * and statistics callbacks do nothing, and the three frame-filter hooks return false. The class
 * has no fields and keeps no state between calls, so the order in which events arrive does not
 * affect it. A subclass can override only the events it reacts to and inherit the rest.
 */
package com.branodor.hospital.chat.nim.avchat;

import com.branodor.hospital.base.util.LoggerUtils;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

/**
 * Neither abstract nor final, so it can be created directly as a logging-only observer or
 * extended.
 */
public class SimpleAVChatStateObserver implements AVChatStateObserver {

	@Override
	public void onTakeSnapshotResult(String account, boolean success, String file) {
		// The tag is a fixed string literal, not a Class object, so a subclass that calls super
		// still logs under this name; the account, success flag and file path are not written out.
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onTakeSnapshotResult --------> ");
	}

	/**
	 * Both recording-start callbacks have empty bodies, so unlike the completion callbacks they
	 * leave no log trace.
	 */
	@Override
	public void onAVRecordingStart(String account, String file) {

	}

	@Override
	public void onAudioRecordingStart(String file) {

	}

	@Override
	public void onAVRecordingCompletion(String account, String file) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onAVRecordingCompletion --------> ");
	}

	@Override
	public void onAudioRecordingCompletion(String file) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onAudioRecordingCompletion --------> ");
	}

	@Override
	public void onLowStorageSpaceWarning(long spaceLeftInBytes) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onLowStorageSpaceWarning --------> ");
	}

	@Override
	public void onAudioMixingProgressUpdated(long current, long total) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onAudioMixingProgressUpdated --------> ");
	}

	@Override
	public void onAudioMixingEvent(int reason) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onAudioMixingEvent --------> ");
	}

	@Override
	public void onAudioEffectPreload(int effectId, int error) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onAudioEffectPreload --------> ");
	}

	@Override
	public void onAudioEffectPlayEvent(int effectId, int err) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onAudioEffectPlayEvent --------> ");
	}

	@Override
	public void onPublishVideoResult(int resultCode) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onPublishVideoResult --------> ");
	}

	@Override
	public void onUnpublishVideoResult(int resultCode) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onUnpublishVideoResult --------> ");
	}

	@Override
	public void onSubscribeVideoResult(String account, int param, int resultCode) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onSubscribeVideoResult --------> ");
	}

	@Override
	public void onUnsubscribeVideoResult(String account, int param, int resultCode) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onUnsubscribeVideoResult --------> ");
	}

	@Override
	public void onRemotePublishVideo(String account, int[] videoTypes) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onRemotePublishVideo --------> ");
	}

	@Override
	public void onRemoteUnpublishVideo(String account) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onRemoteUnpublishVideo --------> ");
	}

	@Override
	public void onUnsubscribeAudioResult(int resultCode) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onUnsubscribeAudioResult --------> ");
	}

	@Override
	public void onSubscribeAudioResult(int resultCode) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onSubscribeAudioResult --------> ");
	}

	/**
	 * Returns false without reading or changing the frame, and the maybeDualInput flag is ignored.
	 */
	@Override
	public boolean onVideoFrameFilter(AVChatVideoFrame frameBuffer, boolean maybeDualInput) {
		return false;
	}

	/**
	 * The main frame, sub-frames and filter parameters are all left as received, and false is
	 * returned.
	 */
	@Override
	public boolean onVideoFrameFilter(VideoFrame videoFrameBuffer, VideoFrame[] videoFrameSubs, VideoFilterParameter parameter) {
		return false;
	}

	/**
	 * Audio frames likewise pass through untouched, with a false result.
	 */
	@Override
	public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
		return false;
	}

	/**
	 * The device, speaker-energy and session statistics callbacks have empty bodies, so these
	 * reports produce no log output at all.
	 */
	@Override
	public void onAudioDeviceChanged(int available, Set<Integer> disconnected, boolean isEarPhoneOn) {
	}

	@Override
	public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
	}

	@Override
	public void onSessionStats(AVChatSessionStats sessionStats) {
	}

	@Override
	public void onLiveEvent(int event) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onLiveEvent --------> ");
	}

	/**
	 * Only the callback name is logged; the join code, file paths and elapsed value are dropped,
	 * so this log cannot tell a failed join from a successful one.
	 */
	@Override
	public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onJoinedChannel --------> ");
	}

	@Override
	public void onUserJoined(String account) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onUserJoined --------> ");
	}

	/**
	 * The leaving account and event code are not logged, so the line shows that someone left but
	 * not who.
	 */
	@Override
	public void onUserLeave(String account, int event) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onUserLeave --------> ");
	}

	@Override
	public void onLeaveChannel() {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onLeaveChannel --------> ");
	}

	@Override
	public void onProtocolIncompatible(int status) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onProtocolIncompatible --------> ");
	}

	@Override
	public void onDisconnectServer(int event) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onDisconnectServer --------> ");
	}

	/**
	 * Each call writes the same log line, with no user, quality value or stats included.
	 */
	@Override
	public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onNetworkQuality --------> ");
	}

	@Override
	public void onCallEstablished() {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onCallEstablished --------> ");
	}

	@Override
	public void onDeviceEvent(int code, String desc) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onDeviceEvent --------> ");
	}

	@Override
	public void onConnectionTypeChanged(int newConnectionType) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onConnectionTypeChanged --------> ");
	}

	@Override
	public void onFirstVideoFrameAvailable(String account) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onFirstVideoFrameAvailable --------> ");
	}

	@Override
	public void onFirstVideoFrameRendered(String account) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onFirstVideoFrameRendered --------> ");
	}

	/**
	 * Width, height and rotation are dropped, so a subclass must override this to react to
	 * resolution changes.
	 */
	@Override
	public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onVideoFrameResolutionChanged --------> ");
	}

	@Override
	public void onVideoFpsReported(String account, int fps) {
		// Frame-rate reports are logged by name only, and the fps value is discarded.
		LoggerUtils.error("SimpleAVChatStateObserver.class", "onVideoFpsReported --------> ");
	}
}
