/*
 * Gathers one stop-clinic application: hospital and user ids, an OutpatientStop with the doctor,
 * department, stop date and say text, and a list of StopIntervals. Every setter stores its
 * argument as given, and no getter reads it back, so from this class the object is write-only.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;
import java.io.Serializable;
import java.util.List;

/**
 * Body of a stop-clinic application: the application and one entry per stopped interval.
 */
public class StopSchedulingNetRequest extends NetResult {
    /**
     * hospitalId also appears in OutpatientStop; each is set on its own.
     */
    private String hospitalId;
    private String hisUserId;
    private OutpatientStop outpatientStop;
    private List<StopIntervals> stopIntervals;

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHisUserId(String hisUserId) {
        this.hisUserId = hisUserId;
    }

    public void setOutpatientStop(OutpatientStop outpatientStop) {
        this.outpatientStop = outpatientStop;
    }

    public void setStopIntervals(List<StopIntervals> stopIntervals) {
        this.stopIntervals = stopIntervals;
    }

    /**
     * Carries both doctorId and doctorName, set independently; neither is looked up from the
     * other.
     */
    public static class OutpatientStop implements Serializable {
        private String hospitalId;
        private String doctorId;
        private String doctorName;
        private String orgCode;
        private String deptCode;
        private String deptName;
        /**
         * stopDate is a string with no parsing here.
         */
        private String stopDate;
        private String say;

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setStopDate(String stopDate) {
            this.stopDate = stopDate;
        }

        public void setSay(String say) {
            this.say = say;
        }
    }

    public static class StopIntervals implements Serializable {
        /**
         * Each interval carries its own schedulingId and shifts, so intervals in one list may name
         * different schedules.
         */
        private String schedulingId;
        private String shifts;
        private String startTime;
        /**
         * startTime and endTime are strings stored as given; their order is not checked here.
         */
        private String endTime;

        public void setSchedulingId(String schedulingId) {
            this.schedulingId = schedulingId;
        }

        public void setShifts(String shifts) {
            this.shifts = shifts;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
