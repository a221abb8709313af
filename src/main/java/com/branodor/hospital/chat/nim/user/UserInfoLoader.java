/*
 * Adapts UserInfoCache's SDK-style callback to UserInfoCallback by turning the status code into a
 * success flag.
 */
package com.branodor.hospital.chat.nim.user;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 用于查询用户资料。
 */
public class UserInfoLoader {

    public void fetchUserInfo(String account, final UserInfoCallback<NimUserInfo> callback) {
        // A raw RequestCallbackWrapper is passed, so onResult receives an Object and casts it to
        // NimUserInfo. The wrapper funnels success, failure and exception into this one method.
        UserInfoCache.getInstance().requestUserInfo(account, new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                notifyResult(code, (NimUserInfo) result, exception);
            }

            public void notifyResult(int code, NimUserInfo userInfo, Throwable exception) {
                if (callback != null) {
                    // success is true only for code 200, and the exception is not forwarded. A
                    // null callback still triggers the lookup, but its result is dropped.
                    callback.onResult(code == 200, userInfo, code);
                }
            }
        });
    }
}
