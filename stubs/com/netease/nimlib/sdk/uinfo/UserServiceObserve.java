// Stand-in for NIM SDK uinfo.UserServiceObserve: keeps the observers of user info changes; this stand-in pushes none.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.Observers;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class UserServiceObserve {
    private final Observers<List<NimUserInfo>> observers = new Observers<>();

    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        observers.set(observer, register);
    }
}
