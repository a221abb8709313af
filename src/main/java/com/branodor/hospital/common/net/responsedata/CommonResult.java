package com.branodor.hospital.common.net.responsedata;

/**
 * Plain server answer {code,msg,data}; data is whatever the endpoint returns (a string such as a
 * signing URL or a number, or a JSON object).
 */
public class CommonResult extends NetResult {

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
