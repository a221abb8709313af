// Stand-in for NRTC report.leave.LeaveEvent: a leave report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.leave;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class LeaveEvent extends ChannelEvent {
    public LeaveEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
