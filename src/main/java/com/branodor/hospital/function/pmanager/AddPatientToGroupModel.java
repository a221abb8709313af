/*
 * Write-only bean for moving a patient into a group: six string fields filled through setters and
 * serialized whole as a JSON body. It has no getters and no checks.
 */
package com.branodor.hospital.function.pmanager;

import java.io.Serializable;

/**
 * Patient moved into a group; sent whole as the JSON body of patientToGroup.
 */
public class AddPatientToGroupModel implements Serializable {
    /**
     * Unset fields stay null, and nothing here requires groupId or patientId.
     */
    private String groupId;
    private String patientId;
    private String patientName;
    private String idCard;
    private String userId;
    private String hospitalId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
