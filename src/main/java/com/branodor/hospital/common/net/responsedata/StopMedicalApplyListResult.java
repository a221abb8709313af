/*
 * Holds one page of stop-clinic applications: DataBean carries pageSize, totalRow and totalPage
 * beside the list of ListBean records. The counts are stored as received, not derived here.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of stop-clinic applications; auditState 0 open, 1 passed, 2 refused, 3 withdrawn, 4 expired.
 */
public class StopMedicalApplyListResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int pageSize;
        private int totalRow;
        private int totalPage;
        /**
         * Holds only this page's records, so its size need not equal totalRow.
         */
        private List<ListBean> list;

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String doctorName;
            private String deptCode;
            private String deptName;
            /**
             * The stop date and the creation time are text as received.
             */
            private String stopDate;
            private String crtTime;
            /**
             * An int, so an unset value reads as 0, which is the open state under the rule above.
             * This differs from the clinic schedule list, where auditState is text.
             */
            private int auditState;

            public String getId() {
                return id;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getStopDate() {
                return stopDate;
            }

            public String getCrtTime() {
                return crtTime;
            }

            public int getAuditState() {
                return auditState;
            }
        }
    }
}
