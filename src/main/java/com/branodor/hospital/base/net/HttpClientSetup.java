package com.branodor.hospital.base.net;

import com.branodor.hospital.base.util.LoggerUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptor NetRequestBuilder.init puts on the shared client: logs each call and its answer code.
 */
public class HttpClientSetup {

    public static Interceptor create() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                LoggerUtils.debug("http", request.method() + " " + request.url() + " -> " + response.code());
                return response;
            }
        };
    }
}
