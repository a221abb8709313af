/*
 * Holds the personal-centre figures as one DataBean read through getters only. Every count is a
 * String, so getting a number means parsing it, and a missing count reads as null rather than 0.
 * Only textStatus is an int.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

/**
 * Personal centre: visit and consult counts (text as shown), waiting counts, department, title and consult switch.
 */
public class PersonCenterNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The three visit counts and the three consult counts below are separate fields, so no
         * total here is summed from the daily or monthly figures.
         */
        private String dayTotal;
        private String monthTotal;
        private String total;
        private String consultDayTotal;
        private String consultMonthTotal;
        private String consultTotal;
        private String registrationWait;
        private String consulWait;
        private String orgCode;
        private String deptName;
        private String doctorTitle;
        /**
         * An int, so an unset switch reads as 0.
         */
        private int textStatus;

        public String getDayTotal() {
            return dayTotal;
        }

        public String getMonthTotal() {
            return monthTotal;
        }

        public String getTotal() {
            return total;
        }

        public String getConsultDayTotal() {
            return consultDayTotal;
        }

        public String getConsultMonthTotal() {
            return consultMonthTotal;
        }

        public String getConsultTotal() {
            return consultTotal;
        }

        public String getRegistrationWait() {
            return registrationWait;
        }

        public String getConsulWait() {
            return consulWait;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public int getTextStatus() {
            return textStatus;
        }
    }
}
