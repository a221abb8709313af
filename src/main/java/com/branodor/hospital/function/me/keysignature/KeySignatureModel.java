/*
 * Collects the soft-key application fields through setters only. There are no getters, so nothing
 * in this class reads the values back before the object is sent whole as a JSON body. Every field
 * is a string, and unset fields stay null.
 */
package com.branodor.hospital.function.me.keysignature;

import java.io.Serializable;

/**
 * Soft-key application form; sent whole as the JSON body of applySoftKey.
 */
public class KeySignatureModel implements Serializable {
    private String employeeId;
    private String customerName;
    private String identType;
    private String identNum;
    private String mobile;
    private String email;
    /**
     * The message code is set like any other field; nothing here checks it against the mobile
     * number.
     */
    private String msgCode;
    private String hospitalId;
    private String userId;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIdentType(String identType) {
        this.identType = identType;
    }

    public void setIdentNum(String identNum) {
        this.identNum = identNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
