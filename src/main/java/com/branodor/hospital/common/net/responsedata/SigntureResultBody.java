package com.branodor.hospital.common.net.responsedata;

/**
 * Answer whose data is one URL (a signing page or an image).
 */
public class SigntureResultBody extends NetResult {
    private String code;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }
}
