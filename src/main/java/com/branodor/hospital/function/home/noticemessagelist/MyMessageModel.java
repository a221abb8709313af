package com.branodor.hospital.function.home.noticemessagelist;

import java.io.Serializable;

/**
 * One message of the messages tab, as the server lists it; also the action data of
 * NotificationDetailActivity. status "0" is unread.
 */
public class MyMessageModel implements Serializable {
    public String id;
    public String title;
    public String content;
    public String status;
    public String crtTime;
}
