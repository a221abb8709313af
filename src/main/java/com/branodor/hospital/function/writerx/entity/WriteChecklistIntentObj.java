/*
 * Bundles a diagnose type, an isAllList flag that starts false and a WaitDetailsNetResult into one
 * Serializable object. The constructor sets only type; the other two fields are assigned directly
 * by the caller.
 */
package com.branodor.hospital.function.writerx.entity;

import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writerx.DiagnoseType;

import java.io.Serializable;

public class WriteChecklistIntentObj implements Serializable {

    public DiagnoseType type;
    public boolean isAllList = false;

    public WaitDetailsNetResult mainDetails;

    public WriteChecklistIntentObj(DiagnoseType type) {
        this.type = type;
    }
}
