/*
 * Carries the url and type of one request to RequestCallback2. NetRequestBuilder fills it at start
 * and on success, and toString renders it as lines of text.
 */
package com.branodor.hospital.base.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Http请求信息
 */
public class RequestInfo {
    private String url;
    /**
     * No method here sets params, so toString prints nothing after its "params:" line.
     */
    private HashMap<String, String> params;
    private NetRequestType requestType;

    public RequestInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestInfo setRequestType(NetRequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    @Override
    public String toString() {
        // For url /a the result is "url:/a" and then "params:" on the next line; the request type
        // is not printed.
        StringBuffer paramsBuffer = new StringBuffer();
        if (params != null) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                paramsBuffer.append("key:" + entry.getKey() + "  value:" + entry.getValue() + "\n");
            }
        }

        return "url:" + url + "\n" + "params:\n" + paramsBuffer
                .toString();
    }
}
