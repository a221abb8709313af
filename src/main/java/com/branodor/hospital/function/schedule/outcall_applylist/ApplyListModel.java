/*
 * Row model for one visit application, filled by ApplyListPresenter from a list bean and read by
 * the list's item binder. Most setters return this so calls can be chained. The five status
 * constants are the same codes used for the audit state in responses and for the activity's
 * filter. The model is Serializable and keeps the raw bean, so a whole row can be handed to the
 * detail screen.
 */
package com.branodor.hospital.function.schedule.outcall_applylist;

import com.branodor.hospital.common.net.responsedata.ScheduleApplyListNetResult;

import java.io.Serializable;

public class ApplyListModel implements Serializable {
    /**
     * These values equal the auditState strings that the presenter parses and the filter codes the
     * activity sends; the three places must agree.
     */
    public final static int Status_NoCheck = 4;//未审核
    public final static int Status_Pass = 1;//审核通过
    public final static int Status_NoPass = 2;//审核不通过
    public final static int Status_CheXiao = 3;//已撤销
    public final static int Status_Past = 5;//已过期
    private String id;
    private String name;
    private String sex;
    private String date;
    private String deptCode;
    private String checkDate;
    private String applyPersion;
    private String room;
    /**
     * Default status: a row whose auditState is null or unmatched stays at Status_Pass and is
     * shown as passed.
     */
    private int status = Status_Pass;
    private String refuse;
    private String mark;
    /**
     * Raw server bean kept alongside the derived fields. Default Java serialization of this model
     * requires the bean to be serializable as well.
     */
    ScheduleApplyListNetResult.DataBean.ListBean dataBeans;
    public ApplyListModel setDataBeans(ScheduleApplyListNetResult.DataBean.ListBean dataBeans) {
        this.dataBeans = dataBeans;
        return this;
    }
    public ScheduleApplyListNetResult.DataBean.ListBean getDataBeans() {
        return dataBeans;
    }
    public ApplyListModel setRefuse(String refuse) {
        this.refuse = refuse;
        return this;
    }

    public String getRefuse() {
        return refuse;
    }

    public ApplyListModel setMark(String mark) {
        this.mark = mark;
        return this;
    }

    public String getMark() {
        return mark;
    }

    public ApplyListModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public ApplyListModel setName(String name) {
        this.name = name;
        return this;
    }

    public ApplyListModel setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public ApplyListModel setDate(String date) {
        this.date = date;
        return this;
    }

    public ApplyListModel setCheckDate(String checkDate) {
        this.checkDate = checkDate;
        return this;
    }

    public ApplyListModel setApplyPersion(String applyPersion) {
        this.applyPersion = applyPersion;
        return this;
    }

    public ApplyListModel setRoom(String room) {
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

    public String getDeptCode() {
        return deptCode;
    }

    /**
     * Unlike most setters, this one and setId return void and cannot be chained.
     */
    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
