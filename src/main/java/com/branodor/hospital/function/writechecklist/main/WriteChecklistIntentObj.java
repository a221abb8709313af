/*
 * Serializable launch arguments for the checklist screen; type selects its title, header and
 * template kind, and isAllList defaults to false.
 */
package com.branodor.hospital.function.writechecklist.main;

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
