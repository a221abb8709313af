/*
 * Groups a visit date, kept in name, with a list of DailyApplyRequest slots and a note. getName,
 * getVisitDate and getDate all return the same name value, and getItems and getDailyList return
 * the same list.
 */
package com.branodor.hospital.function.schedule.create_outcall_apply;

import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;

import java.util.List;

/**
 * A named set of slots with a note. The name is the visit date.
 */
public class ApplyDraft {

    private String name ;
    private List<DailyApplyRequest>  items;
    private String note;

    public ApplyDraft(){}

    public ApplyDraft(String name, List<DailyApplyRequest> list, String note) {
        this.name = name;
        // The given list itself is stored, not a copy, so later changes to it show through
        // getItems.
        this.items = list;
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public List<DailyApplyRequest> getItems() {
        return items;
    }

    public String getVisitDate() {
        return name;
    }

    public String getDate() {
        return name;
    }

    public List<DailyApplyRequest> getDailyList() {
        return items;
    }
}
