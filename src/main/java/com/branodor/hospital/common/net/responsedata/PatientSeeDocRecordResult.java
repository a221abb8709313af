/*
 * Holds a patient's visits as a list of DataBean records read through getters only. Sex is an int,
 * so an unset value reads as 0, the same as female. Age and the two dates are text.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * A patient's visits with this doctor; sex 1 is male, 0 female.
 */
public class PatientSeeDocRecordResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * A separate key from id; both are strings.
         */
        private String regiNumber;
        private String patientName;
        private int sex;
        private String age;
        private String idCard;
        private String registrationDate;
        /**
         * Text as received, and null when not set. Nothing here compares it with registrationDate.
         */
        private String finishTime;

        public String getId() {
            return id;
        }

        public String getRegiNumber() {
            return regiNumber;
        }

        public String getPatientName() {
            return patientName;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getFinishTime() {
            return finishTime;
        }
    }
}
