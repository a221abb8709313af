/*
 * Serializable launch argument for the past-visit list. It carries a type code and the patient
 * details result from which the list screen reads the ID card number.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoclist;

import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;

import java.io.Serializable;

public class MedicalHisIntentObj implements Serializable{
    public static final int Type_JWJY=1;//既往就医
    public static final int Type_MYHZ=2;
    public int type;
    public MedicalHisIntentObj(int type) {
        this.type = type;
    }

    /**
     * Set through the chained setter after construction. When non-null, it must itself be
     * serializable for this object to be serialized.
     */
    private WaitDetailsNetResult waitDetailsNetResult;

    public WaitDetailsNetResult getWaitDetailsNetResult() {
        return waitDetailsNetResult;
    }

    public MedicalHisIntentObj setWaitDetailsNetResult(WaitDetailsNetResult waitDetailsNetResult) {
        this.waitDetailsNetResult = waitDetailsNetResult;
        return this;
    }
}
