// Stand-in for NIM SDK uinfo.model.NimUserInfo: profile of an account as fetched; the stand-in knows only the account.
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo implements UserInfo {
    private final String account;

    public NimUserInfo(String account) {
        this.account = account;
    }

    @Override
    public String getAccount() {
        return account;
    }
}
