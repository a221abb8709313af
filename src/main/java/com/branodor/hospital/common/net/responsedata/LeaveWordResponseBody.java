/*
 * Holds a visit's message-board entries as plain fields read through getters. The outer object
 * carries code, msg and the list, and each DataBean is one entry. Nothing here checks or converts
 * values: sender and contentType stay ints, and crtTime stays text.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Messages of a visit's message board; sender 1 is the doctor, contentType 1 text and 2 a picture URL.
 */
public class LeaveWordResponseBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String crtTime;
        private int sender;
        /**
         * Read it together with content: when contentType is 2, content holds a picture URL, not
         * text. An unset int stays 0, which matches neither documented kind.
         */
        private int contentType;
        private String content;
        private String headImg;
        private String icon;

        public String getCrtTime() {
            return crtTime;
        }

        public int getSender() {
            return sender;
        }

        public int getContentType() {
            return contentType;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIcon() {
            return icon;
        }
    }
}
