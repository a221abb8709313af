package com.branodor.hospital.common.net.responsedata;

/**
 * Answer to a sent message-board entry: the stored message.
 */
public class LeaveWordMessageBean extends NetResult {
    private String code;
    private String msg;
    private LeaveWordResponseBody.DataBean data;

    public LeaveWordResponseBody.DataBean getData() {
        return data;
    }
}
