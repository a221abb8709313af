/*
 * Keeps one process-wide ordered list of activities so they can be finished together; addActivity
 * skips an activity already present, and finishAll finishes each one without removing it from the
 * list.
 */
package com.branodor.hospital.base.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity管理类
 */
public class ActivityStack {

    public static List<Activity> activities = new LinkedList<>();//存储Activity顺序

    /**
     * 添加Activity到容器中
     */
    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    //遍历所有Activity并finish
    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
