package com.branodor.hospital.function.me;

import java.io.Serializable;

/**
 * Action data of ChangeMobileNumberActivity: the current phone and whose phone it is
 * ("user_phone" or "key_signature").
 */
public class ModifyPhoneModel implements Serializable {
    private String phone;
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
