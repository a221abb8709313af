package com.branodor.hospital.chat.video;

/**
 * EventBus message of the video call. The UI sends commands ("Type_hangUp", "Type_mute" ...) to
 * VideoChatService; the service posts call states ("Type_onCalling", "Type_onCallAgree" ...)
 * through VideoChatEventPublisher.
 */
public class CallCommand {
    public String type;
    public String account;
    public String selfAccount;
    public String joinedAccount;
    public String channelName;
    public String tip;
    public int level;
    public boolean autoHangUp;
    public boolean isStudent;

    @Override
    public String toString() {
        return "CallCommand{type=" + type + ", account=" + account + ", selfAccount=" + selfAccount
                + ", joinedAccount=" + joinedAccount + ", channelName=" + channelName + ", tip=" + tip
                + ", level=" + level + ", autoHangUp=" + autoHangUp + ", isStudent=" + isStudent + "}";
    }
}
