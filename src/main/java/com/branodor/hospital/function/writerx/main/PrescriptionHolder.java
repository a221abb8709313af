/*
 * Holds the state of an order draft. Only setItems copies its argument; every other setter stores
 * the reference it is given. The draft is Serializable, so every field type, including
 * DiagnoseType, CommonSelectItem, RxItem and JianChaMessage, must be serializable too.
 */
package com.branodor.hospital.function.writerx.main;

import com.branodor.hospital.function.common.CommonSelectItem;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.model.RxItem;
import com.branodor.hospital.function.writetest.entity.JianChaMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Draft of the order being written: its type, rows, main and attached diagnosis, and the exam
 * text fields. setItems keeps its own copy of the rows.
 */
public class PrescriptionHolder implements Serializable {
    /**
     * Null until setDiagnoseType is called.
     */
    private DiagnoseType diagnoseType;
    private List<RxItem> items = new ArrayList<>();
    private CommonSelectItem mainDiagnose;
    private CommonSelectItem attachDiagnose;
    /**
     * Starts as an empty message so getJianChaMessage returns non-null by default, but the setter
     * accepts null.
     */
    private JianChaMessage jianChaMessage = new JianChaMessage();

    public DiagnoseType getDiagnoseType() {
        return diagnoseType;
    }

    public void setDiagnoseType(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    public List<RxItem> getItems() {
        return items;
    }

    public void setItems(List<RxItem> items) {
        // A null list becomes an empty one. The copy keeps later changes to the caller's list out
        // of the draft, though getItems returns the live copy.
        this.items = items == null ? new ArrayList<RxItem>() : new ArrayList<>(items);
    }

    public CommonSelectItem getMainDiagnose() {
        return mainDiagnose;
    }

    public void setMainDiagnose(CommonSelectItem mainDiagnose) {
        this.mainDiagnose = mainDiagnose;
    }

    public CommonSelectItem getAttachDiagnose() {
        return attachDiagnose;
    }

    public void setAttachDiagnose(CommonSelectItem attachDiagnose) {
        this.attachDiagnose = attachDiagnose;
    }

    public JianChaMessage getJianChaMessage() {
        return jianChaMessage;
    }

    public void setJianChaMessage(JianChaMessage jianChaMessage) {
        this.jianChaMessage = jianChaMessage;
    }
}
