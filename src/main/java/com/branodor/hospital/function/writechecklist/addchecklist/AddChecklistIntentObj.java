/*
 * Serializable launch argument for the item search screen. It holds the DiagnoseType that decides
 * which diagnosis data is loaded and searched.
 */
package com.branodor.hospital.function.writechecklist.addchecklist;

import com.branodor.hospital.function.writerx.DiagnoseType;

import java.io.Serializable;

/**
 * 搜索检验检查项目
 */
public class AddChecklistIntentObj implements Serializable{
    public DiagnoseType diagnoseType;

    public AddChecklistIntentObj(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public AddChecklistIntentObj setDiagnoseType(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
        return this;
    }

    public DiagnoseType getDiagnoseType() {
        return diagnoseType;
    }
}
