// Stand-in for NRTC report.connection.ConnectionStateEvent: a connectionState report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.connection;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class ConnectionStateEvent extends ChannelEvent {
    public ConnectionStateEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
