/*
 * Read-only key and value pair whose getValue casts without a check, so a wrong type fails at the
 * caller.
 */
package com.branodor.hospital.base.model;

public class KeyValue {
    private String key;
    private Object value;

    public String getKey() {
        return key;
    }

    public <T extends Object> T getValue() {
        return (T) value;
    }
}
