// Stand-in for yunxin base.trace.Trace: log lines through android.util.Log.
package com.netease.yunxin.base.trace;

import android.util.Log;

public class Trace {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
