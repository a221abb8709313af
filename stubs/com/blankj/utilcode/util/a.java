// Stand-in for AndroidUtilCode ActivityUtils (obfuscated name a): a() = getTopActivity, a(Intent) = startActivity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class a {
    public static Activity a() {
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITIES.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    public static void a(Intent intent) {
        Activity top = a();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.app.startActivity(intent);
        }
    }
}
