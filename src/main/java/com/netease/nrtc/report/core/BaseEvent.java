/*
 * Shared retry bookkeeping for report events: a per-event failure counter, a cap of two retries,
 * and a randomized back-off delay that widens as failures accumulate.
 */
package com.netease.nrtc.report.core;

import java.util.Random;

public abstract class BaseEvent implements ReportEvent {
    protected static final Random random = new Random();
    private int retryCount = 0;

    public int getMaxRetry() {
        return 2;
    }

    @Override
    public void incrementRetry() {
        retryCount++;
    }

    @Override
    public boolean exceedsMaxRetry() {
        // True only once retryCount reaches 3, so an event survives two failed resends.
        return retryCount > getMaxRetry();
    }

    @Override
    public int getRetryDelay() {
        return computeDelay(retryCount);
    }

    /**
     * Count 0 or 1 gives 2500 to 9999 ms; from 2 the window doubles, e.g. count 2 gives 10000 to
     * 19999 ms and count 3 gives 20000 to 39999 ms.
     */
    protected int computeDelay(int count) {
        int retryDelay;
        if (count < 2) {
            retryDelay = 2500 + random.nextInt(10000) * 3 / 4;
        } else {
            int min = 10000 * (1 << (count - 2));
            retryDelay = min + random.nextInt(min);
        }
        return retryDelay;
    }
}
