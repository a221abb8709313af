package com.branodor.hospital.function.templatemanager;

import java.io.Serializable;

/**
 * Action data of the exam/lab item pickers: who opened them ("write" or "template") and the item
 * type ("EXAM" or "TEST").
 */
public class CheckOrTestEvent implements Serializable {
    private String from;
    private String type;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
