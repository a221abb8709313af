/*
 * Push wake-up receiver built on the JPush WakedResultReceiver; onWake only hands the event to the
 * library's own handling and adds nothing.
 */
package com.branodor.hospital.jgpush;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

/**
 * 集光推送
 */
public class JMakedResultReceiver extends WakedResultReceiver {

    public JMakedResultReceiver() {

    }

    @Override
    public void onWake(Context context, int wakeType) {
        super.onWake(context, wakeType);
    }

}
