// Stand-in for NRTC report.performance.PerformanceEvent: a performance report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.performance;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.ImmediatelyEventReporter;

public class PerformanceEvent extends ChannelEvent {
    public PerformanceEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return ImmediatelyEventReporter.class;
    }
}
