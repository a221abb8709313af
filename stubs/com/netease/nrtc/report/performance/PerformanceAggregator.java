// Stand-in for NRTC report.performance.PerformanceAggregator: collects the PerformanceEvents of a report under "performance".
package com.netease.nrtc.report.performance;

import com.netease.nrtc.report.core.EventAggregator;

public class PerformanceAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "performance";
    }
}
