/*
 * Thin wrapper over the default EventBus that registers and unregisters one target object and
 * posts events on its behalf.
 */
package com.branodor.hospital.base.messaging;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventBusHelper {

    private Object target;

    public EventBusHelper(Object target) {
        this.target = target;
    }

    public void register() {
        // The isRegistered check turns repeated calls into no-ops, since EventBus itself throws
        // when a subscriber registers twice.
        if (target != null && !EventBus.getDefault().isRegistered(target))
            EventBus.getDefault().register(target);
    }

    public void unregister() {
        if (target != null && EventBus.getDefault().isRegistered(target))
            EventBus.getDefault().unregister(target);
    }

    public void post(Object object) {
        EventBus.getDefault().post(object);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent() {

    }
}
