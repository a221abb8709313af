/*
 * Callbacks the converter in NetRequestBuilder calls: onStart when sending begins, onSuccess or
 * onFailure with a message and code, and onComplete at the end.
 */
package com.branodor.hospital.base.net;

public interface RequestCallback2<T> {
    /**
     * 请求成功
     */
    void onSuccess(RequestInfo requestInfo, T response);

    /**
     * 请求开始
     */
    void onStart(RequestInfo requestInfo);

    /**
     * 请求完成
     */
    void onComplete();

    /**
     * 请求失败时
     */
    void onFailure(String errorMessage, String errorCode);

}
