/*
 * Holds one notice template with its id, title and text, all strings; data stays null if the
 * answer carried none.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

/**
 * One follow-up notice template: id, title and text.
 */
public class FollowNotifyDetailResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        /**
         * content is plain text as sent, and any formatting is left to the caller.
         */
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
