package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Statistics of a period: totals, and per department the patient count and fee with their shares.
 */
public class DataStaticInspectionResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String totalNum;
        private String totalFee;
        private List<NumListBean> numList;
        private List<MoenyListBean> moenyList;

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public List<NumListBean> getNumList() {
            return numList;
        }

        public List<MoenyListBean> getMoenyList() {
            return moenyList;
        }

        public static class NumListBean implements Serializable {
            private String deptName;
            private String patientNum;
            private String persent;

            public String getDeptName() {
                return deptName;
            }

            public String getPatientNum() {
                return patientNum;
            }

            public String getPersent() {
                return persent;
            }
        }

        public static class MoenyListBean implements Serializable {
            private String deptName;
            private String deptFee;
            private String persent;

            public String getDeptName() {
                return deptName;
            }

            public String getDeptFee() {
                return deptFee;
            }

            public String getPersent() {
                return persent;
            }
        }
    }
}
