/*
 * Returns the server's message and an untyped payload after a record is saved, so a caller must
 * cast data before using it as any specific type.
 */
package com.branodor.hospital.common.net.responsedata;

/**
 * Answer to saving a medical record.
 */
public class BlUploadNetResult extends NetResult {
    private String code;
    private String msg;
    private Object data;

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
