/*
 * Connects a video-call screen to the default EventBus in both directions. The send methods post
 * CallCommand events whose type names a user action. onCommandMessage receives CallCommand events
 * on the main thread and calls the matching method on a single VideoChatCommandListener.
 * setListener must be called with a non-null listener before any events are routed, and calling it
 * with null stops routing. Because this class both posts and subscribes to CallCommand, its own
 * outgoing commands also come back to it; none of their type strings match a branch, so they are
 * dropped.
 */
package com.branodor.hospital.chat.video;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChatCommandDispatcher {
    /**
     * The only receiver of routed events; onCommandMessage does nothing while it is null.
     */
    private VideoChatCommandListener listener;

    /**
     * Registers only once. EventBus throws if the same subscriber is registered twice, so repeated
     * calls just replace the listener. Passing null unregisters from the bus.
     */
    public void setListener(VideoChatCommandListener listener) {
        // Assigned before the bus check, so the null case leaves the field cleared as it
        // unregisters.
        this.listener = listener;
        if (listener == null) {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            }
            return;
        }
        if(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }


    /**
     * Posts go to the default bus, so every CallCommand subscriber receives them, not just the
     * call screen.
     */
    public void sendHangUp() {
        final CallCommand callCommand = new CallCommand();
        // Receivers compare type strings with exact equals, so the spelling here must match theirs
        // character for character.
        callCommand.type = "Type_hangUp";
        publish(callCommand);
    }

    public void sendMicrophoneMute() {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_MicrophoneMute";
        publish(callCommand);
    }

    public void sendMute() {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_mute";
        publish(callCommand);
    }

    public void sendReceiveCall() {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_receiveCall";
        publish(callCommand);
    }

    public void sendSwitchCamera() {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_switchCamera";
        publish(callCommand);
    }

    public void sendSwitchLocalAndRemote() {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_switchLocalAndRemote";
        publish(callCommand);
    }

    public void sendOpenCamera() {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_openCamera";
        publish(callCommand);
    }

    public void sendCloseCamera() {
        final CallCommand callCommand = new CallCommand();
        callCommand.type = "Type_closeCamera";
        publish(callCommand);
    }

    /**
     * Shared by all send methods. Delivery follows each subscriber's own thread mode, not the
     * thread of the caller.
     */
    private void publish(CallCommand callCommand){
        org.greenrobot.eventbus.EventBus.getDefault().post(callCommand);
    }

    /**
     * With ThreadMode.MAIN, a post made on the main thread is delivered at once, and posts from
     * other threads are queued to the main thread, so listener callbacks may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommandMessage(CallCommand commandMessage) {
        // A null event, null type or missing listener drops the event silently. A type that
        // matches no branch below is also ignored.
        if (commandMessage != null && commandMessage.type != null && listener != null) {
            if (commandMessage.type.equals("Type_onCallEstablished")) {
                listener.onCallEstablished(commandMessage);
            } else if (commandMessage.type.equals("Type_onCalling")) {
                listener.onCalling(commandMessage);
            } else if (commandMessage.type.equals("Type_onFinish")) {
                listener.onFinish(commandMessage);
            } else if (commandMessage.type.equals("Type_onReceiveing")) {
                listener.onReceiving(commandMessage);
            } else if (commandMessage.type.equals("Type_onUserJoined")) {
                listener.onUserJoined(commandMessage);
            } else if (commandMessage.type.equals("Type_onUserLevel")) {
                listener.onUserLevel(commandMessage);
            } else if (commandMessage.type.equals("Type_onVideoToAudio")) {
                listener.onVideoToAudio(commandMessage);
            } else if (commandMessage.type.equals("Type_onAudioToVideo")) {
                listener.onAudioToVideo(commandMessage);
            } else if (commandMessage.type.equals("Type_onAgreeAudioToVideo")) {
                listener.onAgreeAudioToVideo(commandMessage);
            } else if (commandMessage.type.equals("Type_onRemoteVideoOff")) {
                listener.onRemoteVideoOff(commandMessage);
            } else if (commandMessage.type.equals("Type_onRemoteVideoOn")) {
                    listener.onRemoteVideoOn(commandMessage);
            }else if("Type_onReceiveingTimeOut".equals(commandMessage.type)){
                listener.onReceivingTimeOut(commandMessage);
            } else if ("Type_onCallingTimeOut".equals(commandMessage.type)) {
                listener.onCallingTimeOut(commandMessage);
            } else if ("Type_onCallAgree".equals(commandMessage.type)) {
                listener.onCallAgree(commandMessage);
            } else if ("Type_onRemoteVideoShown".equals(commandMessage.type)) {
                listener.onRemoteVideoShown(commandMessage);
            } else if ("Type_onRemindPatient".equals(commandMessage.type)) {
                listener.onRemindPatient(commandMessage);
            }
        }
    }

    /**
     * Has one callback for each of the 16 type strings routed in onCommandMessage. Each callback
     * gets the whole CallCommand, so the payload fields filled by the publisher are read from it.
     */
    public interface VideoChatCommandListener {
        void onCallEstablished(CallCommand callCommand);

        void onCalling(CallCommand callCommand);

        void onFinish(CallCommand callCommand);

        void onReceiving(CallCommand callCommand);

        void onUserJoined(CallCommand callCommand);

        /**
         * The volume value arrives in callCommand.level, which
         * VideoChatEventPublisher.postUserLevel is the only method here to fill.
         */
        void onUserLevel(CallCommand callCommand);

        void onVideoToAudio(CallCommand callCommand);

        void onAudioToVideo(CallCommand callCommand);

        void onAgreeAudioToVideo(CallCommand callCommand);

        void onRemoteVideoOff(CallCommand callCommand);

        void onRemoteVideoOn(CallCommand callCommand);

        void onReceivingTimeOut(CallCommand callCommand);

        void onCallingTimeOut(CallCommand callCommand);

        /**
         * Gets tip and channelName holding the same string, and isStudent holding the caller's
         * showToast flag, as postCallAgree fills them.
         */
        void onCallAgree(CallCommand callCommand);

        void onRemoteVideoShown(CallCommand callCommand);

        void onRemindPatient(CallCommand callCommand);
    }
}
