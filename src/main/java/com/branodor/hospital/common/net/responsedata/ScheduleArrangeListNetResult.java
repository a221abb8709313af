/*
 * Holds the doctor's arranged clinic days as a list of DataBean entries, each with a visitDate and
 * a list of OutpatientScheduleBean shifts. Callers walk the days and then each day's shifts;
 * either list may be null when not set.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's arranged clinic days, each with its shifts (limit and used numbers, department).
 */
public class ScheduleArrangeListNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String visitDate;
        private List<OutpatientScheduleBean> outpatientSchedule;

        public String getVisitDate() {
            return visitDate;
        }

        public List<OutpatientScheduleBean> getOutpatientSchedule() {
            return outpatientSchedule;
        }

        public static class OutpatientScheduleBean implements Serializable {
            private String startTime;
            private String endTime;
            /**
             * An int, while usedNumber below is text, so usedNumber must be parsed before the free
             * places can be worked out. For example, a limit of 20 and a used value of "12" leave
             * 8.
             */
            private int limitNumber;
            private String usedNumber;
            private String deptName;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getLimitNumber() {
                return limitNumber;
            }

            public String getUsedNumber() {
                return usedNumber;
            }

            public String getDeptName() {
                return deptName;
            }
        }
    }
}
