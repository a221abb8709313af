/*
 * Lists each department with two codes, one for the organisation and one for the HIS, plus a name.
 * A caller chooses which code a request needs.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Departments the doctor works in: org code, HIS code and name.
 */
public class CurrentDeptRespoenseBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orgCode;
        /**
         * Kept apart from orgCode, so the two codes need not match.
         */
        private String hisCode;
        private String orgName;

        public String getOrgCode() {
            return orgCode;
        }

        public String getHisCode() {
            return hisCode;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}
