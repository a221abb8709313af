/*
 * Serializable view model for one stop-clinic application. The detail presenter fills it, and the
 * detail UI view and activity read it. Most setters return this so the calls can be chained, but
 * setId and setAge return nothing.
 */
package com.branodor.hospital.function.schedule.stopmedicaldetail;

import com.branodor.hospital.common.net.responsedata.StopSchedulingDetailResult;

import java.io.Serializable;

public class StopSchedulingDetailModel implements Serializable{
    /**
     * Display status codes; the presenter copies the list's raw status 0 to 3 onto these same
     * values.
     */
    public static final int Status_NoCheck = 0;
    public static final int Status_Pass = 1;
    public static final int Status_NoPass = 2;
    public static final int Status_CheXiao = 3;
    private String id;
    /**
     * Defaults to Status_Pass, so a model whose status is never set displays as passed.
     */
    private int status = Status_Pass;
    private String date;
    private String name;
    private String checkDate;//审核日期
    private String applyPersion;
    private String room;
    private String age;
    private String sex;
    private String mark;
    private String refuse;

    /**
     * Raw response data, package-visible; the activity reads the shift list from it through
     * getDataBeans.
     */
    StopSchedulingDetailResult.DataBean dataBean;

    public StopSchedulingDetailModel setDataBean(StopSchedulingDetailResult.DataBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    public StopSchedulingDetailResult.DataBean getDataBeans() {
        return dataBean;
    }

    public StopSchedulingDetailModel setRefuse(String refuse) {
        this.refuse = refuse;
        return this;
    }

    public String getRefuse() {
        return refuse;
    }

    public StopSchedulingDetailModel setMark(String mark) {
        this.mark = mark;
        return this;
    }

    public String getMark() {
        return mark;
    }

    public StopSchedulingDetailModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public StopSchedulingDetailModel setName(String userName) {
        this.name = userName;
        return this;
    }

    public StopSchedulingDetailModel setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public StopSchedulingDetailModel setDate(String date) {
        this.date = date;
        return this;
    }

    public StopSchedulingDetailModel setCheckDate(String checkDate) {
        this.checkDate = checkDate;
        return this;
    }

    public StopSchedulingDetailModel setApplyPersion(String applyPersion) {
        this.applyPersion = applyPersion;
        return this;
    }

    public StopSchedulingDetailModel setRoom(String room) {
        this.room = room;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getDate() {
        return date;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getApplyPersion() {
        return applyPersion;
    }

    public String getRoom() {
        return room;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
