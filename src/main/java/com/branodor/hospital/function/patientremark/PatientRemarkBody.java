package com.branodor.hospital.function.patientremark;

import java.io.Serializable;

/**
 * Remark sent as the JSON body: a new one carries businessId and businessType (REGISTRATION or
 * CONSULT), an update carries the remark id.
 */
public class PatientRemarkBody implements Serializable {
    private String id;
    private String businessId;
    private String businessType;
    private String remark;
    private String hospitalId;

    public void setId(String id) {
        this.id = id;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
