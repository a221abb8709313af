/*
 * Holds a patient's past visits as a list of DataBean records with getters only. Every field, sex
 * and age included, is a String. A missing value therefore reads as null rather than 0, and
 * callers checking onlineFlag must compare text, such as "1", not numbers.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * A patient's past visits; onlineFlag 1 or 2 tells the visit kind.
 */
public class PastSeeDocListReponseBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String patientId;
        private String patientNo;
        private String name;
        private String sex;
        private String age;
        private String idCard;
        /**
         * Held as received; nothing here parses it, so ordering by date is left to the caller.
         */
        private String dateTime;
        private String doctorName;
        private String departmentName;
        /**
         * Compared as text: "1" and "2" are the two documented kinds, and null means the field was
         * not set.
         */
        private String onlineFlag;
        private String registrationId;

        public String getPatientId() {
            return patientId;
        }

        public String getPatientNo() {
            return patientNo;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getOnlineFlag() {
            return onlineFlag;
        }

        public String getRegistrationId() {
            return registrationId;
        }
    }
}
