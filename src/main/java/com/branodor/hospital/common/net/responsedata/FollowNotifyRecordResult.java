/*
 * Wraps a list of sent notices, each with its creation time, text and read status, inside a data
 * object. Callers reach the rows through getData().getList() and must check both steps for null.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Follow-up notices sent to patients; readStatus "0" is unread.
 */
public class FollowNotifyRecordResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String crtTime;
            private String content;
            /**
             * A String, so compare it with "0" using equals, not ==.
             */
            private String readStatus;

            public String getCrtTime() {
                return crtTime;
            }

            public String getContent() {
                return content;
            }

            public String getReadStatus() {
                return readStatus;
            }
        }
    }
}
