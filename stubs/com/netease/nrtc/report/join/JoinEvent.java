// Stand-in for NRTC report.join.JoinEvent: a join report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.join;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class JoinEvent extends ChannelEvent {
    public JoinEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
