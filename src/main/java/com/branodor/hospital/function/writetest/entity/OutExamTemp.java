/*
 * Serializable bundle of exam request input: a main diagnosis, a list of secondary diagnoses, five
 * free-text fields and the chosen exam items. It stores references and does no checks. toString
 * renders every field for debugging.
 */
package com.branodor.hospital.function.writetest.entity;

import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;

import java.io.Serializable;
import java.util.List;

public class OutExamTemp implements Serializable{
    /**
     * A single main diagnosis, while fuZhen holds any number of secondary ones.
     */
    private CommonSelectAndSearchModel mainZhen;
    /**
     * The list is stored by reference, so later changes to the caller's list also appear here.
     */
    private List<CommonSelectAndSearchModel> fuZhen;
    private String zushu;//主诉
    private String xianbing;//现病史
    private String tige;//体格检查
    private String jianchamudi;//检查目的
    private String fujia;//附加说明
    /**
     * Holds the same DataBean type that the exam item search returns.
     */
    private List<JcExamItemListNetResult.DataBean> examList;

    public CommonSelectAndSearchModel getMainZhen() {
        return mainZhen;
    }

    public void setMainZhen(CommonSelectAndSearchModel mainZhen) {
        this.mainZhen = mainZhen;
    }

    public List<CommonSelectAndSearchModel> getFuZhen() {
        return fuZhen;
    }

    public void setFuZhen(List<CommonSelectAndSearchModel> fuZhen) {
        this.fuZhen = fuZhen;
    }

    public String getZushu() {
        return zushu;
    }

    public void setZushu(String zushu) {
        this.zushu = zushu;
    }

    public String getXianbing() {
        return xianbing;
    }

    public void setXianbing(String xianbing) {
        this.xianbing = xianbing;
    }

    public String getTige() {
        return tige;
    }

    public void setTige(String tige) {
        this.tige = tige;
    }

    public String getJianchamudi() {
        return jianchamudi;
    }

    public void setJianchamudi(String jianchamudi) {
        this.jianchamudi = jianchamudi;
    }

    public String getFujia() {
        return fujia;
    }

    public void setFujia(String fujia) {
        this.fujia = fujia;
    }

    public List<JcExamItemListNetResult.DataBean> getExamList() {
        return examList;
    }

    public void setExamList(List<JcExamItemListNetResult.DataBean> examList) {
        this.examList = examList;
    }

    /**
     * Nested models and lists print through their own toString, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "OutExamTemp{" +
                "mainZhen=" + mainZhen +
                ", fuZhen=" + fuZhen +
                ", zushu='" + zushu + '\'' +
                ", xianbing='" + xianbing + '\'' +
                ", tige='" + tige + '\'' +
                ", jianchamudi='" + jianchamudi + '\'' +
                ", fujia='" + fujia + '\'' +
                ", examList=" + examList +
                '}';
    }
}
