/*
 * Lists the ways a drug is used, as code and name pairs; after reading, only the name can be
 * changed.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Drug use ways (route of administration): code and name.
 */
public class DrugUseWayListNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String useWayCode;
        private String useWayName;

        public String getUseWayCode() {
            return useWayCode;
        }

        public String getUseWayName() {
            return useWayName;
        }

        /**
         * The only setter here, so a caller can relabel a use way while its code stays the same.
         */
        public void setUseWayName(String useWayName) {
            this.useWayName = useWayName;
        }
    }
}
