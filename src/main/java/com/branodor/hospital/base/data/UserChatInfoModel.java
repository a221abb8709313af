/*
 * Serializable record of one consultation entry for a patient, made of public string fields and
 * two int codes that start with default values. toString prints every field and quotes the string
 * ones, so a null name prints as name='null'.
 */
package com.branodor.hospital.base.data;

import java.io.Serializable;

public class UserChatInfoModel implements Serializable {
    /**
     * waitOrDone uses codes 1 to 3 and patientType uses 3 to 4, so a value of 3 means different
     * things depending on which field holds it.
     */
    public static final int Type_WaitChat = 1;//待问诊
    public static final int Type_ChatDone = 3;
    public static final int Type_Chating = 2;//问诊中
    public static final int Type_TextImage = 3;
    public static final int Type_Video = 4;

    public String id;
    public String name;
    public String icon;
    public String age;
    public String gender;
    /**
     * A new model starts as 3, the text-and-image kind, until it is assigned.
     */
    public int patientType = Type_TextImage;
    public String patientNo;
    /**
     * A new model starts as 1, the waiting state.
     */
    public int waitOrDone = Type_WaitChat;
    public String card;
    public String time;
    public String userId;
    public String endTime;
    public String orgCode;

    @Override
    public String toString() {
        return "UserChatInfoModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", patientType=" + patientType +
                ", patientNo='" + patientNo + '\'' +
                ", waitOrDone=" + waitOrDone +
                ", card='" + card + '\'' +
                ", time='" + time + '\'' +
                ", userId='" + userId + '\'' +
                ", endTime='" + endTime + '\'' +
                ", orgCode='" + orgCode + '\'' +
                '}';
    }
}
