/*
 * Holds one selectable inspection item, with a diagnose type, a name and code, and either a
 * lab-test item or an exam item from the item-list responses. The setters return this, so a choice
 * can be built in one chained expression.
 */
package com.branodor.hospital.function.writerx.entity;

import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.function.writerx.DiagnoseType;

public class CheckItemChoice {
    public DiagnoseType diagnoseType;

    /**
     * 检查项目对象唯一id,用于区分哪一个同名item而用
     */
    public int itemId;

    /**
     * The name and code are set only by the two-argument constructor. The no-argument constructor
     * leaves both null.
     */
    public String itemName;
    public String itemCode;

    public JyCheckItemListNetResult.DataBean jyItem;
    public JcExamItemListNetResult.DataBean jcItem;

    public CheckItemChoice() {
    }

    public DiagnoseType getType() {
        return diagnoseType;
    }

    public CheckItemChoice setType(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
        return this;
    }

    public CheckItemChoice setJyItem(JyCheckItemListNetResult.DataBean jyItem) {
        this.jyItem = jyItem;
        return this;
    }

    public CheckItemChoice setJcItem(JcExamItemListNetResult.DataBean jcItem) {
        this.jcItem = jcItem;
        return this;
    }

    public JyCheckItemListNetResult.DataBean getJyItem() {
        return jyItem;
    }

    public JcExamItemListNetResult.DataBean getJcItem() {
        return jcItem;
    }




    public CheckItemChoice(String itemName, String itemCode) {
        this.itemName = itemName;
        this.itemCode = itemCode;
    }

    /**
     * Only itemId counts. Type, name, code and the held items are ignored. Both constructors leave
     * itemId at 0, so choices compare equal until itemId is assigned. hashCode returns the same
     * id, which keeps the two methods consistent for sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CheckItemChoice && ((CheckItemChoice)obj).itemId == this.itemId;
    }

    @Override
    public int hashCode() {
        return itemId;
    }
}
