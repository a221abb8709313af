// Stand-in for NRTC report.StartTimeTracker: when each remote user's stream was asked for, to time its first frame.
package com.netease.nrtc.report;

import java.util.HashMap;
import java.util.Map;

public class StartTimeTracker {
    private static final StartTimeTracker instance = new StartTimeTracker();
    private final Map<Long, Long> startTimes = new HashMap<>();

    public static StartTimeTracker getInstance() {
        return instance;
    }

    /** 0 when no start was marked for uid. */
    public synchronized long getStartTime(long uid) {
        Long time = startTimes.get(uid);
        return time == null ? 0 : time;
    }
}
