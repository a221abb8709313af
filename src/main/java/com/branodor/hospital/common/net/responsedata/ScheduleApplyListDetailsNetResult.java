/*
 * Holds one clinic schedule application as a DataBean with two parts: the SchedulingApplyBean
 * record and a list of ApplyIntervalsBean time slots. Callers go through getData() and then either
 * getter; either part may be null when not set. Values are stored as received, and the classes
 * offer getters only.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One clinic schedule application with its intervals.
 */
public class ScheduleApplyListDetailsNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private SchedulingApplyBean schedulingApply;
        private List<ApplyIntervalsBean> applyIntervals;

        public SchedulingApplyBean getSchedulingApply() {
            return schedulingApply;
        }

        public List<ApplyIntervalsBean> getApplyIntervals() {
            return applyIntervals;
        }

        public static class SchedulingApplyBean implements Serializable {
            private String id;
            private String doctorName;
            private String deptName;
            private String visitDate;
            private String illustrate;
            /**
             * Text, unlike the int auditState of the stop-clinic records, so it is compared as a
             * string such as "1".
             */
            private String auditState;
            private String auditIllustrate;

            public String getId() {
                return id;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public String getIllustrate() {
                return illustrate;
            }

            public String getAuditState() {
                return auditState;
            }

            public String getAuditIllustrate() {
                return auditIllustrate;
            }
        }

        public static class ApplyIntervalsBean implements Serializable {
            /**
             * Start and end are text as received; nothing here checks that start comes before end.
             */
            private String startTime;
            private String endTime;
            /**
             * The only numeric field here; an unset value reads as 0.
             */
            private int limitNumber;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getLimitNumber() {
                return limitNumber;
            }
        }
    }
}
