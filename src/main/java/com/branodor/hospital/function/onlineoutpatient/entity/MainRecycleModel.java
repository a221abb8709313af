/*
 * Holds one patient row of the online outpatient lists: the inherited patient identity plus the
 * list state waitOrReceived, the registration date and time range, and the record-writing status.
 * MainPresenter fills it from the server response and MainRecycleAdapter renders it.
 */
package com.branodor.hospital.function.onlineoutpatient.entity;

import com.branodor.hospital.common.model.HospitalUser;

public class MainRecycleModel extends HospitalUser {

    public static final int Type_Wait = 1;
    public static final int Type_Received = 2;
    public static final int Type_Clinicing = 3;

    public int waitOrReceived = Type_Wait;
    public String date;
    public String duration;
    public String medicalWriteStatus;

    /**
     * Builds a row with fixed sample values, left in the waiting state by the field default.
     */
    public static MainRecycleModel create(String name) {
        MainRecycleModel model = new MainRecycleModel();
        model.name = name;
        model.patientNo = "NF156895";
        model.date = "2018-10-11";
        model.duration = "15:30~16:00";
        return model;
    }

    @Override
    public String toString() {
        return "MainRecycleModel{" +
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
