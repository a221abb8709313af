/*
 * Wraps one page of consultations as a list inside data. Each row holds the patient's details, the
 * consult's times and status, and a count of unread messages. Times and age are text, while sex
 * and the unread count are ints.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of image-text consultations; sex 1 is male, 0 female.
 */
public class ImageChatListResult extends NetResult {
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

        /**
         * Static and Serializable, so one row can be handed on alone.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String userId;
            private String patientName;
            /**
             * age is text, not a number, so sorting by it needs parsing.
             */
            private String age;
            /**
             * An int, so an absent value reads as 0, the same as female; a caller cannot tell the
             * two apart.
             */
            private int sex;
            private String idCard;
            private String crtTime;
            private String consultStartTime;
            private String consultEndTime;
            private String consultStatus;
            /**
             * Zero when absent, which looks the same as having no unread messages.
             */
            private int unReadCount;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getPatientName() {
                return patientName;
            }

            public String getAge() {
                return age;
            }

            public int getSex() {
                return sex;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getCrtTime() {
                return crtTime;
            }

            public String getConsultStartTime() {
                return consultStartTime;
            }

            public String getConsultEndTime() {
                return consultEndTime;
            }

            public String getConsultStatus() {
                return consultStatus;
            }

            public int getUnReadCount() {
                return unReadCount;
            }
        }
    }
}
