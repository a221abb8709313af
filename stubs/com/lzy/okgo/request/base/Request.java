// Stand-in for OkGo 3.0.4 request.base.Request: headers/params/tag, then an async okhttp3 call whose events reach the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
        headers.put(OkGo.a().getCommonHeaders());
        params.put(OkGo.a().getCommonParams());
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) this.params.put(entry.getKey(), entry.getValue());
        }
        return self();
    }

    public R params(String key, File file) {
        params.put(key, file);
        return self();
    }

    /** url with the text params appended as query parameters */
    protected String urlWithParams() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder(String finalUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(finalUrl).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public void execute(final com.lzy.okgo.b.a<T> callback) {
        OkGo.a().getDelivery().post(() -> callback.onStart(this)); // a later main-loop turn, as every event of the call
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException ex) {
            deliver(callback, com.lzy.okgo.model.Response.error(ex, null));
            return;
        }
        OkGo.a().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here, up to the global count. OkGo retries only
                // socket timeouts, and each request carries its own retry count.
                if (!call.isCanceled() && retried < OkGo.a().getRetryCount()) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, com.lzy.okgo.model.Response.error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // Any status outside 200–299 is an error here. OkGo reports only 404 and 5xx
                    // as errors and sends other statuses through conversion to onSuccess.
                    if (!raw.isSuccessful()) {
                        deliver(callback, com.lzy.okgo.model.Response.error(new HttpException(raw.code(), raw.message()), raw));
                        return;
                    }
                    T body = callback.a(raw);
                    deliver(callback, com.lzy.okgo.model.Response.success(body, raw));
                } catch (Throwable ex) {
                    deliver(callback, com.lzy.okgo.model.Response.error(ex, raw));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final com.lzy.okgo.b.a<T> callback, final com.lzy.okgo.model.Response<T> response) {
        onMain(() -> {
            if (response.d() == null) callback.a(response);
            else callback.b(response);
            callback.onFinish();
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else OkGo.a().getDelivery().post(r);
    }
}
