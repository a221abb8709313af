package com.branodor.hospital.base.support;

import com.branodor.hospital.base.net.RequestFlagCache;

/**
 * Work run once when the app starts, after its libraries are set up: drops any in-flight request
 * marks left from before, so no first request is refused as a duplicate. cancel() before start()
 * skips it.
 */
public class StartupTask {
    private boolean cancelled;

    public void start() {
        if (!cancelled) {
            RequestFlagCache.getFlags().clear();
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
