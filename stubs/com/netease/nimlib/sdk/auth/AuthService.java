// Stand-in for NIM SDK auth.AuthService: login answers the account given (an empty account or token fails as a wrong password); logout ends it.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    private String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            observer.setStatus(StatusCode.PWD_ERROR);
            return LocalFuture.failed(ResponseCode.RES_EPASSWORD);
        }
        account = info.getAccount();
        observer.setStatus(StatusCode.LOGINED);
        return LocalFuture.success(info);
    }

    public void logout() {
        account = null;
        NIMClient.getService(AuthServiceObserver.class).setStatus(StatusCode.UNLOGIN);
    }

    /** The account logged in, or null. */
    public String getAccount() {
        return account;
    }
}
