/*
 * Holds the working state of a lab-test order in progress: one main diagnosis, a list of secondary
 * diagnoses and the chosen check items, which OutCheckConverter fills and reads. All three fields
 * start null until set. It is Serializable, but serialization also depends on the contained types.
 */
package com.branodor.hospital.function.writecheck.entity;

import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;

import java.io.Serializable;
import java.util.List;

/**
 * 检验暂做区数据：主诊断、副诊断及检验项目
 */
public class OutCheckTemp implements Serializable {


    /**
     * 主诊断
     */
    private CommonSelectAndSearchModel mainZhen;

    public CommonSelectAndSearchModel getMainZhen() {
        return mainZhen;
    }

    public void setMainZhen(CommonSelectAndSearchModel mainZhen) {
        this.mainZhen = mainZhen;
    }

    /**
     * 副诊断
     */
    private List<CommonSelectAndSearchModel> fuZhen;

    public List<CommonSelectAndSearchModel> getFuZhen() {
        return fuZhen;
    }

    public void setFuZhen(List<CommonSelectAndSearchModel> fuZhen) {
        this.fuZhen = fuZhen;
    }

    /**
     * The check items chosen for the order. Its setter replaces the list reference rather than its
     * contents.
     */
    private List<JyCheckItemListNetResult.DataBean> checkList;

    public List<JyCheckItemListNetResult.DataBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<JyCheckItemListNetResult.DataBean> checkList) {
        this.checkList = checkList;
    }

    @Override
    public String toString() {
        // The labels read OutExamTemp and examList, so logged text does not match the class and
        // field names.
        return "OutExamTemp{" +
                "mainZhen=" + mainZhen +
                ", fuZhen=" + fuZhen +
                ", examList=" + checkList +
                '}';
    }
}
