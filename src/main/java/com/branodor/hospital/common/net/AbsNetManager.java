/*
 * Builds a NetRequestBuilder ready for any doctor API call. It sets the base URL plus the given
 * relative path, a fixed hospitalId parameter, a multipart/form-data Content-Type header, and a
 * jtoken header taken from the saved login row when there is one.
 */
package com.branodor.hospital.common.net;

import android.text.TextUtils;

import com.branodor.hospital.base.net.NetRequestBuilder;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;

import java.util.HashMap;

public class AbsNetManager {

    public static NetRequestBuilder getCommonNet(String url) {
        NetRequestBuilder builder = NetRequestBuilder.create();
        // The hospital.doctor.url system property overrides the built-in base. url is appended as
        // it is, so a path that starts with / gives one slash only if the base has none at its
        // end.
        builder.setUrl(System.getProperty("hospital.doctor.url", "https://doctor.hospital.example") + url);
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("hospitalId", "6456081924657035264");
        builder.setParams(mapParams);

        HashMap<String, String> mapHead = new HashMap<>();
        mapHead.put("Content-Type", "multipart/form-data");
        // The database is read on every call, so a new login's token applies to the next request;
        // with no row or an empty token, jtoken is left out.
        AppLoginTable loginTable = AppLoginTable.getFromDb();
        if (loginTable != null) {
            String token = loginTable.getToken();
            if (!TextUtils.isEmpty(token))
                mapHead.put("jtoken", token);
        }
        builder.setHeaders(mapHead);
        return builder;
    }

}
