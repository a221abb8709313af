/*
 * Mutable, Serializable bean that carries a patient's number, id, user id and clinic time, plus
 * the follow-up type, between screens. Every field is a string with a plain getter and setter, and
 * none is checked or defaulted.
 */
package com.branodor.hospital.function.doctorvisit;

import java.io.Serializable;

/**
 * Action data of the follow-up screens: the patient and the kind of follow-up
 * (FollowTemplateModel.Type_Notify or Type_Question).
 */
public class PatientInfoModel implements Serializable {
    private String patientNo;
    private String patientId;
    private String patientUserId;
    /**
     * A string, so compare it with the template type constants by value, for example with equals.
     */
    private String type;
    private String clinicTime;

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClinicTime() {
        return clinicTime;
    }

    public void setClinicTime(String clinicTime) {
        this.clinicTime = clinicTime;
    }
}
