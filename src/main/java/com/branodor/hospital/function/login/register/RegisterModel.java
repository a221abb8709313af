package com.branodor.hospital.function.login.register;

import java.io.Serializable;

/**
 * Phone and password of a fresh account, handed to BindHisAccountActivity as its action data.
 */
public class RegisterModel implements Serializable {
    private String phone;
    private String pwd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
