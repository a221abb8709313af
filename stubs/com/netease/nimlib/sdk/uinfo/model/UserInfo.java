// Stand-in for NIM SDK uinfo.model.UserInfo: basic profile of an account.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();
}
