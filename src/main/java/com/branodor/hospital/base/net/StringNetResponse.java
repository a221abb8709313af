package com.branodor.hospital.base.net;

import java.io.Serializable;

/**
 * Answer whose data is a plain string.
 */
public class StringNetResponse implements Serializable {

    private String code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
