/*
 * Holds a patient's reports as a list of DataBean records read through getters only.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * A patient's reports; type "examine" is an examination report, check tells the result layout.
 */
public class ReportListNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String reportNameId;
        /**
         * Compared as text. Only "examine" is named above, and null means the field was not set.
         */
        private String type;
        private String checkName;
        private String reportTime;
        /**
         * A boolean, so an unset value reads as false and the caller shows the layout chosen for
         * false.
         */
        private boolean check;

        public String getReportNameId() {
            return reportNameId;
        }

        public String getType() {
            return type;
        }

        public String getCheckName() {
            return checkName;
        }

        public String getReportTime() {
            return reportTime;
        }

        public boolean isCheck() {
            return check;
        }
    }
}
