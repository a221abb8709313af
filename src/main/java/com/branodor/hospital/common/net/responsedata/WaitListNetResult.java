/*
 * Carries one page of the outpatient list as data.list of ListBean rows, each describing a
 * registration and its patient. All fields have getters only, so values come from whatever fills
 * the object. Any field left unset reads as null, or as 0 for patientType.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the online outpatient list (waiting or received).
 */
public class WaitListNetResult extends NetResult {
    private String code;
    private String msg;
    /**
     * The rows sit one level down, in data.list, and both levels can be null when not set.
     */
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
         * Serializable, so a row can travel as one object wherever Java serialization is used.
         */
        public static class ListBean implements Serializable {
            private String registrationId;
            private String regiNumber;
            private String patiName;
            private String sex;
            private String age;
            private String idCard;
            private String userId;
            /**
             * The only numeric field; age, dates and statuses are all kept as strings.
             */
            private int patientType;
            private String finishStatus;
            private String registrationTime;
            private String registrationDate;
            private String detailTime;
            /**
             * Kept as a string like finishStatus, so compare it by value rather than as a number.
             */
            private String medicalWriteStatus;

            public String getRegistrationId() {
                return registrationId;
            }

            public String getRegiNumber() {
                return regiNumber;
            }

            public String getPatiName() {
                return patiName;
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

            public String getUserId() {
                return userId;
            }

            public int getPatientType() {
                return patientType;
            }

            public String getFinishStatus() {
                return finishStatus;
            }

            public String getRegistrationTime() {
                return registrationTime;
            }

            public String getRegistrationDate() {
                return registrationDate;
            }

            public String getDetailTime() {
                return detailTime;
            }

            public String getMedicalWriteStatus() {
                return medicalWriteStatus;
            }
        }
    }
}
