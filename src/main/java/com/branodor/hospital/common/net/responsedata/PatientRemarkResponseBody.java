/*
 * Holds at most one remark as a single DataBean of id and text. data is null when none was set, so
 * callers must check it before calling getRemark().
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

/**
 * The doctor's remark on a patient, if any.
 */
public class PatientRemarkResponseBody extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String remark;

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }
    }
}
