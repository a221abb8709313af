/*
 * Holds a patient's past consultations as a list of DataBean records, read through getters only.
 * Age stays text while sex is an int, so an unset sex reads as 0, which is the same as female
 * under the rule above.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * A patient's past image-text consultations; sex 1 is male, 0 female.
 */
public class PastConsultResponseBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String userId;
        private String patientName;
        private String idCard;
        private String age;
        private int sex;
        /**
         * Start and end times are kept as the text received; nothing here parses or orders them.
         */
        private String consultStartTime;
        private String consultEndTime;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getConsultStartTime() {
            return consultStartTime;
        }

        public String getConsultEndTime() {
            return consultEndTime;
        }
    }
}
