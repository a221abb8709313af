// Stand-in for NRTC report.clientinfo.ClientInfoEvent: a clientInfo report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.clientinfo;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class ClientInfoEvent extends ChannelEvent {
    public ClientInfoEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
