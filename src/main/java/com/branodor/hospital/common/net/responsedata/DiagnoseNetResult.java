/*
 * Returns the diagnoses that match a search, each with its code, name, type, hospital id and input
 * code; every value is text.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Diagnoses matching a search, with their input (short) codes.
 */
public class DiagnoseNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static and Serializable, so a single picked row can be kept or passed on without the list
     * around it.
     */
    public static class DataBean implements Serializable {
        private String diagnosisCode;
        private String diagnosisName;
        /**
         * diagnosisType is a String, not a number, so compare it with equals.
         */
        private String diagnosisType;
        private String hospitalId;
        private String inputCode;

        public String getDiagnosisCode() {
            return diagnosisCode;
        }

        public String getDiagnosisName() {
            return diagnosisName;
        }

        public String getDiagnosisType() {
            return diagnosisType;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getInputCode() {
            return inputCode;
        }
    }
}
