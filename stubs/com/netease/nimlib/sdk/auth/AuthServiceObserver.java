// Stand-in for NIM SDK auth.AuthServiceObserver: tells observers each change of the online status.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.Observers;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    private final Observers<StatusCode> observers = new Observers<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observers.set(observer, register);
    }

    void setStatus(StatusCode code) {
        LocalFuture.post(() -> observers.fire(code));
    }
}
