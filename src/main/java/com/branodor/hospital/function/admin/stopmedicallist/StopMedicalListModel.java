/*
 * Mutable bean for one stop-clinic application, with a getter and setter for each field. It is
 * Serializable, so a row can be passed as one object. Only status is numeric; every other field,
 * including the id, is a string.
 */
package com.branodor.hospital.function.admin.stopmedicallist;

import java.io.Serializable;

/**
 * One stop-clinic application in the audit lists. status: 0 unaudited, 1 approved, 2 rejected.
 */
public class StopMedicalListModel implements Serializable {
    /**
     * As an int it defaults to 0, so a row whose status was never set reads as unaudited.
     */
    private int status;
    private String doctorName;
    private String deptName;
    private String deptCode;
    private String outTime;
    private String applyTime;
    private String id;

    public int getStatus() {
        return status;
    }

    /**
     * Changing status here changes only this object; nothing else is told.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
