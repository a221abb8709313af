// Stand-in for NRTC engine.impl.EngineState: engine-wide state read by the reporters.
package com.netease.nrtc.engine.impl;

import android.content.Context;

public class EngineState {
    public static long uid;
    public static String appKey;
    public static Context context;
}
