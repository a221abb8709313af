/*
 * Holds one row of the stop-clinic list: display strings copied from a server ListBean, the bean
 * itself, and an integer audit status. Most setters return this so the presenter can chain them;
 * setId and setAge return nothing. Being Serializable lets a row be handed whole to the detail
 * screen.
 */
package com.branodor.hospital.function.schedule.stopmedicallist;

import com.branodor.hospital.common.net.responsedata.StopMedicalApplyListResult;

import java.io.Serializable;

public class StopMedicalListModel implements Serializable {
    /**
     * Defaults to Status_Pass, so a row whose server audit state falls outside 0 to 4 is shown as
     * approved.
     */
    private int status = Status_Pass;
    private String name;
    private String sex;
    private String date;
    private String checkDate;
    private String applyPersion;
    private String room;
    private String mark;
    private String refuse;
    private String id;
    private String age;
    /**
     * Package-private and read through getDataBeans. Serializing the model also requires ListBean
     * to be serializable.
     */
    StopMedicalApplyListResult.DataBean.ListBean dataBean;








//  审核状态
    public static final int Status_NoCheck = 0;
    /**
     * With Status_NoCheck above, these complete the codes 0 to 4. The presenter maps server audit
     * states onto them one-to-one, and the activity's filter strings use the same numbers.
     */
    public static final int Status_Pass = 1;
    public static final int Status_NoPass = 2;
    public static final int Status_CheXiao = 3;
    public static final int Status_OutDate = 4;

    /**
     * Keeps the raw server record alongside the copied fields and returns this for chaining.
     */
    public StopMedicalListModel setDataBean(StopMedicalApplyListResult.DataBean.ListBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }
    public StopMedicalApplyListResult.DataBean.ListBean getDataBeans() { return dataBean; }


    public StopMedicalListModel setRefuse(String refuse) {
        this.refuse = refuse;
        return this;
    }

    public String getRefuse() {
        return refuse;
    }

    public StopMedicalListModel setMark(String mark) {
        this.mark = mark;
        return this;
    }

    public String getMark() {
        return mark;
    }

    public StopMedicalListModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public StopMedicalListModel setName(String name) {
        this.name = name;
        return this;
    }

    public StopMedicalListModel setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public StopMedicalListModel setDate(String date) {
        this.date = date;
        return this;
    }

    public StopMedicalListModel setCheckDate(String checkDate) {
        this.checkDate = checkDate;
        return this;
    }

    public StopMedicalListModel setApplyPersion(String applyPersion) {
        this.applyPersion = applyPersion;
        return this;
    }

    public StopMedicalListModel setRoom(String room) {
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
