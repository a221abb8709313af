/*
 * Holds the doctor's patient groups as a list of DataBean pairs of id and groupName, read through
 * getters only. The list returned is the stored one, not a copy.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's patient groups.
 */
public class PatientGroupNameListResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String groupName;

        public String getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
