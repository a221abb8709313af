// Stand-in for NIM SDK msg.MsgServiceObserve: observers of incoming messages and custom notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.Observers;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Keeps each registered observer in a package-visible list, while NIM declares MsgServiceObserve
 * as an interface.
 */
public class MsgServiceObserve {
    final Observers<List<IMMessage>> receiveObservers = new Observers<>();
    final Observers<CustomNotification> notificationObservers = new Observers<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.set(observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        notificationObservers.set(observer, register);
    }
}
