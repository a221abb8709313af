/*
 * Holds one template while it is being edited: its kind, the chosen check or lab items, and up to
 * one primary and one secondary diagnosis. Setters return the same instance so calls can be
 * chained, which lets TemplateMapper fill a draft and hand it back in one expression.
 */
package com.branodor.hospital.function.writerx.template;

import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.entity.CheckItemChoice;
import com.branodor.hospital.function.writetest.entity.JianChaMessage;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseDraft {
    private DiagnoseType type;
    private JianChaMessage examMessage;

    private List<CheckItemChoice> entries;
    private CommonSelectAndSearchModel primaryDiagnosis;
    private CommonSelectAndSearchModel secondaryDiagnosis;

    /**
     * Entries start as an empty list rather than null, so a fresh draft can be iterated at once;
     * setEntries can still replace the list with null.
     */
    public DiagnoseDraft() {
        examMessage = new JianChaMessage();
        entries = new ArrayList<>();
    }

    public DiagnoseDraft setType(DiagnoseType type) {
        this.type = type;
        return this;
    }

    public DiagnoseType getType() {
        return type;
    }

    /**
     * The caller's list reference is stored as is, not copied, so later changes to that list show
     * up in the draft.
     */
    public DiagnoseDraft setEntries(List<CheckItemChoice> entries) {
        this.entries = entries;
        return this;
    }

    public List<CheckItemChoice> getEntries() {
        return entries;
    }

    public DiagnoseDraft setPrimaryDiagnosis(CommonSelectAndSearchModel diagnosis) {
        this.primaryDiagnosis = diagnosis;
        return this;
    }

    public DiagnoseDraft setSecondaryDiagnosis(CommonSelectAndSearchModel diagnosis) {
        this.secondaryDiagnosis = diagnosis;
        return this;
    }

    public CommonSelectAndSearchModel getPrimaryDiagnosis() {
        return primaryDiagnosis;
    }

    public CommonSelectAndSearchModel getSecondaryDiagnosis() {
        return secondaryDiagnosis;
    }
}
