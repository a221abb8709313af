/*
 * Builds a request for a path under NetConstants.BASE_URL, preset with a fixed hospitalId
 * parameter and a JSON content-type header. The stored app token is added as the jtoken header
 * only when it is non-empty, so requests built before a token is saved carry no jtoken header.
 */
package com.branodor.hospital.base.net;

import android.text.TextUtils;

import com.branodor.hospital.base.util.PreferenceHelper;

import java.util.HashMap;

public class NetRequestFactory {

    public static NetRequestBuilder buildRequest(String path) {
        NetRequestBuilder builder = NetRequestBuilder.create();
        builder.setUrl(NetConstants.BASE_URL + path);

        HashMap<String, String> params = new HashMap<>();
        String hospitalId = "6456081924657035264";
        params.put("hospitalId", hospitalId);
        builder.setParams(params);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        String token = PreferenceHelper.getPreferences("PREFERENCE_HYKD").getString("app_token");
        if (!TextUtils.isEmpty(token)) {
            headers.put("jtoken", token);
        }
        builder.setHeaders(headers);
        return builder;
    }
}
