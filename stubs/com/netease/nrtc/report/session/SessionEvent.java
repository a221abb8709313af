// Stand-in for NRTC report.session.SessionEvent: a session report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.session;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class SessionEvent extends ChannelEvent {
    public SessionEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
