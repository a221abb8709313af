/*
 * Holds a hospital id, user id, visit date, start time and end time, all as strings, filled
 * through setters and read back through getters. It also extends NetResult, so it carries that
 * type's members.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;

/**
 * 检查医生排班时间是否冲突的请求参数。
 */
public class ScheduleConflictNetRequest extends NetResult {
    private String hospitalId;
    private String hisUserId;


    private String visitDate;
    private String startTime;
    private String endTime;


    /**
     * Each setter returns this, so a request can be filled in one expression, such as new
     * ScheduleConflictNetRequest().setHospitalId(h).setVisitDate(d).setStartTime(s).setEndTime(e).
     * No check is made that startTime comes before endTime.
     */
    public ScheduleConflictNetRequest setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
        return this;
    }

    public ScheduleConflictNetRequest setHisUserId(String hisUserId) {
        this.hisUserId = hisUserId;
        return this;
    }

    public ScheduleConflictNetRequest setVisitDate(String visitDate) {
        this.visitDate = visitDate;
        return this;
    }

    public ScheduleConflictNetRequest setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public ScheduleConflictNetRequest setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHisUserId() {
        return hisUserId;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
