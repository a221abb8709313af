/*
 * Wraps sent surveys in a data object that holds a list. Each row has an id, a title, a send time
 * and a read status. Callers must check data and the list for null before reading rows.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Follow-up surveys sent to patients; readStatus "1" is answered.
 */
public class FollowQuestionRecordResult extends NetResult {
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
            private String id;
            private String title;
            /**
             * sendTime is plain text, so sorting or showing it as a time needs parsing by the
             * caller.
             */
            private String sendTime;
            /**
             * Text, so test it with equals("1"). Any other value, null included, does not count as
             * answered.
             */
            private String readStatus;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getReadStatus() {
                return readStatus;
            }
        }
    }
}
