package com.branodor.hospital.function.schedule;

import java.io.Serializable;

/**
 * Action data of SelectStopMedicalActivity: the stop date and the department whose shifts may be
 * stopped.
 */
public class SelectStopModel implements Serializable {
    private String date;
    private String orgCode;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
