package com.branodor.hospital.function.common;

import java.io.Serializable;

/**
 * A picked diagnosis as the older order forms read it: code, display name, and the full label
 * (name plus short code) that the form cuts at the first "(". Stored as JSON under
 * "zhuyaozhenduan" plus the registration number.
 */
public class CommonSelectItem implements Serializable {
    public String code;
    public String name;
    public String diagnose;
    public String fullName;

    public CommonSelectItem fill(String code, String name, String fullName) {
        this.code = code;
        this.name = name;
        this.diagnose = fullName;
        this.fullName = fullName;
        return this;
    }
}
