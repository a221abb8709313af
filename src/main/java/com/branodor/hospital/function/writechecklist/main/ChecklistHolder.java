/*
 * Holds the items of the check list draft and its main and attached diagnosis.
 */
package com.branodor.hospital.function.writechecklist.main;

import com.branodor.hospital.function.common.CommonSelectItem;
import com.branodor.hospital.function.writerx.model.CheckItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Draft of the check list being written: its items and its main and attached diagnosis.
 */
public class ChecklistHolder {
    private List<CheckItem> items = new ArrayList<>();
    private CommonSelectItem mainDiagnose;
    private CommonSelectItem attachDiagnose;

    public List<CheckItem> getItems() {
        return items;
    }

    public void setItems(List<CheckItem> items) {
        // Keeps its own copy and turns null into an empty list, so the caller's list can change
        // afterwards without touching the draft. getItems, however, hands out this live copy.
        this.items = items == null ? new ArrayList<CheckItem>() : new ArrayList<>(items);
    }

    public CommonSelectItem getMainDiagnose() {
        return mainDiagnose;
    }

    public void setMainDiagnose(CommonSelectItem mainDiagnose) {
        this.mainDiagnose = mainDiagnose;
    }

    public void setAttachDiagnose(CommonSelectItem attachDiagnose) {
        this.attachDiagnose = attachDiagnose;
    }
}
