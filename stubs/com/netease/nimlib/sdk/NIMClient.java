// Stand-in for NIM SDK NIMClient: in-process SDK entry; init keeps the context and options, getService hands out one instance per service class.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the NIM SDK, which implements service interfaces, getService here builds the named class
 * by its no-argument constructor and keeps one per class.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Context context;
    private static SDKOptions options = new SDKOptions();
    private static boolean notificationOn;

    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions sdkOptions) {
        context = ctx.getApplicationContext();
        if (sdkOptions != null) {
            options = sdkOptions;
        }
        // A given LoginInfo logs in automatically, as the SDK does.
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static boolean isNotificationOn() {
        return notificationOn;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }
}
