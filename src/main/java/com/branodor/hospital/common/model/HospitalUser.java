/*
 * Patient model that extends User with a type code, patient number, user id and ID card number.
 */
package com.branodor.hospital.common.model;

public class HospitalUser extends User {

    public static final int Type_TextImage = 3;
    public static final int Type_Video = 4;
    /**
     * New instances start as Type_TextImage (3); Type_Video is 4.
     */
    public int patientType = Type_TextImage;
    public String patientNo;
    public String userId;
    public String idCard;

    @Override
    public String toString() {
        // Also prints id, name, icon, age and gender, which are inherited from User.
        return "HospitalUser{" +
                "patientType=" + patientType +
                ", patientNo='" + patientNo + '\'' +
                ", userId='" + userId + '\'' +
                ", idCard='" + idCard + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }
}
