// Stand-in for OkGo 3.0.4 model.Response: a() = code(), c() = body(), d() = getException(), f() = getRawResponse().
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        return new Response<>(null, exception, raw);
    }

    public int a() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public T c() {
        return body;
    }

    public Throwable d() {
        return exception;
    }

    public okhttp3.Response f() {
        return rawResponse;
    }
}
