// Stand-in for AndroidUtilCode Utils: keeps the Application and tracks live activities, the resumed one last.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

public final class Utils {
    static Application app;
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle state) { toTop(activity); }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { toTop(activity); }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        public void onActivityDestroyed(Activity activity) { ACTIVITIES.remove(activity); }
    };

    private static void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }

    public static void init(Application application) {
        if (application == null || application == app) return;
        if (app != null) app.unregisterActivityLifecycleCallbacks(TRACKER);
        ACTIVITIES.clear();
        app = application;
        app.registerActivityLifecycleCallbacks(TRACKER);
    }

    static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
