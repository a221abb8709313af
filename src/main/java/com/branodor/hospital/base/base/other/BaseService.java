/*
 * Plain started service joined to the default EventBus from onCreate to onDestroy. Its
 * onIntentMessage accepts TypedValue2 wrappers and hands their value to onReceiveEvent.
 */
package com.branodor.hospital.base.base.other;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.branodor.hospital.base.base.message.TypedValue2;
import com.branodor.hospital.base.messaging.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseService extends Service{

    private EventBusHelper eventBusHelper;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        // Registration comes before super.onCreate and unregistration before super.onDestroy, so
        // the service receives events for its whole created life.
        eventBusHelper = new EventBusHelper(this);
        eventBusHelper.register();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if(eventBusHelper != null) {
            eventBusHelper.unregister();
        }
        super.onDestroy();
    }

    /**
     * EventBus 发送消息
     */
    public void postEvent(Object object) {
        eventBusHelper.post(object);
    }

    /**
     * 接收 EventBus 发送的消息
     */
    public void onReceiveEvent(Object object) {

    }

    /**
     * EventBus 接收并处理消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentMessage(TypedValue2 warp) {
        if (warp != null) {
            // Both branches call onReceiveEvent, so every non-null wrapper reaches it whatever
            // class it names.
            if (warp.type != null && warp.type.getSimpleName().equals(this.getClass().getSimpleName())) {
                onReceiveEvent(warp.value);
            } else {
                // Send To All
                onReceiveEvent(warp.value);
            }
        }
    }
}
