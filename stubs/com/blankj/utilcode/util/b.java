// Stand-in for AndroidUtilCode AppUtils (obfuscated name b): a() = exitApp, b() = getAppVersionName, c() = getAppVersionCode.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b {
    /**
     * This stub only finishes the tracked activities, while the library's exitApp also ends the
     * process with System.exit(0).
     */
    public static void a() {
        List<Activity> all = new ArrayList<>(Utils.ACTIVITIES);
        Collections.reverse(all);
        for (Activity activity : all) activity.finish();
        Utils.ACTIVITIES.clear();
    }

    public static String b() {
        PackageInfo info = info();
        return info == null ? "" : info.versionName;
    }

    public static int c() {
        PackageInfo info = info();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo info() {
        try {
            return Utils.app.getPackageManager().getPackageInfo(Utils.app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
    }
}
