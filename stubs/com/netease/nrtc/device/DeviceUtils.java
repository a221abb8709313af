// Stand-in for NRTC device.DeviceUtils: id of this device (Settings.Secure.ANDROID_ID).
package com.netease.nrtc.device;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getDeviceId(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
