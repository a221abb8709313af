// Stand-in for NIM SDK InvocationFuture: a pending request that answers through its callback.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
