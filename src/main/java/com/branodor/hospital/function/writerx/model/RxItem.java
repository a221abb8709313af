package com.branodor.hospital.function.writerx.model;

import com.branodor.hospital.function.writerx.DiagnoseType;

import java.io.Serializable;

/**
 * One row of the order form: a drug line for ChuFang, a check item for JianCha and JianYan. Two
 * rows are equal when they name the same drug or item code, which is how duplicates are found.
 */
public class RxItem implements Serializable {
    public DiagnoseType diagnoseType;
    private DrugInfo drugInfo;
    private CheckItem checkItem;

    public RxItem setDiagnoseType(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
        return this;
    }

    public DrugInfo getDrugInfo() {
        return drugInfo;
    }

    public RxItem setDrugInfo(DrugInfo drugInfo) {
        this.drugInfo = drugInfo;
        return this;
    }

    public CheckItem getCheckItem() {
        return checkItem;
    }

    public RxItem setCheckItem(CheckItem checkItem) {
        this.checkItem = checkItem;
        return this;
    }

    private String key() {
        if (drugInfo != null) {
            return "drug:" + drugInfo.getCode() + ":" + drugInfo.getName();
        }
        return checkItem == null ? "" : "item:" + checkItem.code + ":" + checkItem.name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RxItem && key().equals(((RxItem) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
