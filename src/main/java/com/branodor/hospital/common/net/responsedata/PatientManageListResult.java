/*
 * Holds the doctor's patient groups, each DataBean nesting a list of PersonListBean patients.
 * Callers walk getData(), then each group's getPersonList(); any level may be null when not set.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's patient groups, each with its patient count (sun) and patients.
 */
public class PatientManageListResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String groupId;
        private String groupName;
        /**
         * Sent as its own int rather than computed from personList, so it can differ from
         * personList.size(). An unset value reads as 0.
         */
        private int sun;
        private List<PersonListBean> personList;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getSun() {
            return sun;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        /**
         * One patient inside a group. Every field is a String, and the class has no setters.
         */
        public static class PersonListBean implements Serializable {
            private String patientId;
            private String patientName;
            private String patientIdCard;
            private String userId;
            private String hospitalId;

            public String getPatientId() {
                return patientId;
            }

            public String getPatientName() {
                return patientName;
            }

            public String getPatientIdCard() {
                return patientIdCard;
            }

            public String getUserId() {
                return userId;
            }

            public String getHospitalId() {
                return hospitalId;
            }
        }
    }
}
