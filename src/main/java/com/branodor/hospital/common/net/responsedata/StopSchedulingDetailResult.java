/*
 * Holds one stop-clinic application as a DataBean with an OutpatientStopBean record and a list of
 * ShiftsDetailsBean entries. Each ShiftsDetailsBean names a shift and nests a list of IntervalBean
 * start and end times, so callers walk three levels: getData(), then getShiftsDetails(), then each
 * getInterval(). Any of these references may be null when not set, and the classes offer getters
 * only.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One stop-clinic application with its audit state and the stopped shifts.
 */
public class StopSchedulingDetailResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private OutpatientStopBean outpatientStop;
        private List<ShiftsDetailsBean> shiftsDetails;

        public OutpatientStopBean getOutpatientStop() {
            return outpatientStop;
        }

        public List<ShiftsDetailsBean> getShiftsDetails() {
            return shiftsDetails;
        }

        public static class OutpatientStopBean implements Serializable {
            private String id;
            private String doctorName;
            private String deptName;
            private String stopDate;
            /**
             * say and reason are two separate text fields; nothing here joins or checks them.
             */
            private String say;
            private String reason;
            /**
             * An int, so an unset value reads as 0; the stop-clinic list comment gives 0 as the
             * open state.
             */
            private int auditState;
            private String updTime;

            public String getId() {
                return id;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getStopDate() {
                return stopDate;
            }

            public String getSay() {
                return say;
            }

            public String getReason() {
                return reason;
            }

            public int getAuditState() {
                return auditState;
            }

            public String getUpdTime() {
                return updTime;
            }
        }

        public static class ShiftsDetailsBean implements Serializable {
            /**
             * The shift as text; its times sit in the interval list below, not here.
             */
            private String shifts;
            private List<IntervalBean> interval;

            public String getShifts() {
                return shifts;
            }

            public List<IntervalBean> getInterval() {
                return interval;
            }

            public static class IntervalBean implements Serializable {
                /**
                 * Text as received; nothing here checks that start comes before end.
                 */
                private String startTime;
                private String endTime;

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }
            }
        }
    }
}
