package com.branodor.hospital.function.writechecklist.entity;

import com.branodor.hospital.function.writerx.model.CheckItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A whole check list handed to WriteChecklistActivity, which shows its items in place of its own.
 */
public class ChecklistEntity implements Serializable {
    public ArrayList<CheckItem> items = new ArrayList<>();
}
