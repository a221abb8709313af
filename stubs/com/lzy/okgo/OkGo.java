// Stand-in for OkGo 3.0.4 OkGo: global settings (client, common headers/params, retries) and request factories over okhttp3.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;
    private OkHttpClient client;
    /**
     * These are stored but never read by this stub's requests, unlike OkGo.
     */
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    /**
     * Starts at 0, so there are no retries unless one is set; OkGo defaults to 3.
     */
    private int retryCount;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();

    /** getInstance() */
    public static OkGo a() {
        return INSTANCE;
    }

    /** get(url) */
    public static <T> GetRequest<T> a(String url) {
        return new GetRequest<>(url);
    }

    /** post(url) */
    public static <T> PostRequest<T> b(String url) {
        return new PostRequest<>(url);
    }

    /** put(url) */
    public static <T> PutRequest<T> c(String url) {
        return new PutRequest<>(url);
    }

    /** delete(url) */
    public static <T> DeleteRequest<T> d(String url) {
        return new DeleteRequest<>(url);
    }

    /** init(Application) */
    public OkGo a(Application application) {
        this.context = application;
        return this;
    }

    /** setOkHttpClient */
    public OkGo a(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
        return this;
    }

    /** setCacheMode */
    public OkGo a(CacheMode mode) {
        this.cacheMode = mode;
        return this;
    }

    /** setCacheTime; -1 never expires */
    public OkGo a(long time) {
        this.cacheTime = time;
        return this;
    }

    /** setRetryCount */
    public OkGo a(int count) {
        // A negative count becomes 0 here, where OkGo throws IllegalArgumentException.
        this.retryCount = Math.max(0, count);
        return this;
    }

    /** addCommonHeaders */
    public OkGo a(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    /** addCommonParams */
    public OkGo a(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    /** cancelTag(tag): cancels queued and running calls carrying this tag. */
    public void a(Object tag) {
        if (tag == null) return;
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public synchronized OkHttpClient getOkHttpClient() {
        // OkGo builds a configured default client when it is constructed; this stub creates a
        // plain OkHttpClient on first use.
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public Handler getDelivery() {
        return delivery;
    }
}
