// Stand-in for JPush service.WakedResultReceiver: a broadcast telling the app it was woken, handed to onWake.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent.getIntExtra("wake_type", 0));
    }

    public void onWake(Context context, int wakeType) {
    }
}
