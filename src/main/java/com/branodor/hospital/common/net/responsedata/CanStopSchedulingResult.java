/*
 * Lists shifts as outer rows, and each shift holds its time intervals as inner rows. The outer row
 * also has a setter for its pick flag, the only value in this answer that a caller can change.
 * Both nested types are static and Serializable, so a picked shift can be passed on by itself.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's shifts on a day that can still be stopped, each with its time intervals; select is the screen's pick flag.
 */
public class CanStopSchedulingResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String shifts;
        private List<IntervalBean> interval;
        /**
         * Defaults to false when absent. setSelect changes it in place on the same object, so
         * every holder of that row sees the new state.
         */
        private boolean select;

        public String getShifts() {
            return shifts;
        }

        public List<IntervalBean> getInterval() {
            return interval;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Static and Serializable, so a DataBean that holds a list of these can be serialized
         * whole.
         */
        public static class IntervalBean implements Serializable {
            private String id;
            private String shifts;
            /**
             * Start and end are plain strings, so comparing them or parsing them as times is left
             * to the caller.
             */
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public String getShifts() {
                return shifts;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
