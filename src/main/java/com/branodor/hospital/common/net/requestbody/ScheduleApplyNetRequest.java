/*
 * Gathers one clinic schedule application: the applicant's hospital and user ids, a
 * SchedulingApplyBean for the application itself and a list of ApplyIntervalsBean time slots.
 * Values go in through setters and are stored as given; only the application bean and its org and
 * department fields can be read back through getters.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;
import java.io.Serializable;
import java.util.List;

/**
 * Body of a clinic schedule application: the application and its time intervals.
 */
public class ScheduleApplyNetRequest extends NetResult {
    /**
     * hospitalId is also a field of SchedulingApplyBean; the two are set separately and neither
     * fills the other.
     */
    private String hospitalId;
    private String hisUserId;
    private SchedulingApplyBean schedulingApply;
    private List<ApplyIntervalsBean> applyIntervals;

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHisUserId(String hisUserId) {
        this.hisUserId = hisUserId;
    }

    /**
     * Returns the stored bean itself, so changes made through this reference change the body.
     */
    public SchedulingApplyBean getSchedulingApply() {
        return schedulingApply;
    }

    public void setSchedulingApply(SchedulingApplyBean schedulingApply) {
        this.schedulingApply = schedulingApply;
    }

    public void setApplyIntervals(List<ApplyIntervalsBean> applyIntervals) {
        this.applyIntervals = applyIntervals;
    }

    public static class SchedulingApplyBean implements Serializable {
        private String hospitalId;
        private String doctorName;
        private String orgCode;
        private String deptCode;
        private String deptName;
        private String shifts;
        /**
         * visitDate is a plain string with no parsing or format check here.
         */
        private String visitDate;
        private String illustrate;

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setShifts(String shifts) {
            this.shifts = shifts;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public void setIllustrate(String illustrate) {
            this.illustrate = illustrate;
        }
    }

    public static class ApplyIntervalsBean implements Serializable {
        /**
         * startTime and endTime are independent strings; nothing here checks that start comes
         * before end.
         */
        private String startTime;
        private String endTime;
        /**
         * limitNumber is a string, not a number, and is stored as given.
         */
        private String limitNumber;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setLimitNumber(String limitNumber) {
            this.limitNumber = limitNumber;
        }
    }
}
