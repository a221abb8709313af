package com.branodor.hospital.function.pmanager;

/**
 * One row of the grouped patient list. A row with isGroup also shows its group header; patient
 * fields stay unset on the header row of an empty group.
 */
public class PatientListItem {
    public boolean isGroup;
    public String groupName;
    public int patientCount;
    public String groupId;
    public boolean expanded;
    public boolean childVisible;
    public int index;
    public boolean editing;
    public boolean checked;
    public String patientId;
    public String patientName;
    public String idCard;
    public String userId;
    public String hospitalId;
}
