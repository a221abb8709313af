/*
 * Single-method result contract for a profile lookup: a success flag, the result and the raw
 * status code arrive in one call.
 */
package com.branodor.hospital.chat.nim.user;

/**
 * 查询接口回调。
 */
public interface UserInfoCallback<T> {
    void onResult(boolean success, T result, int code);
}
