// Stand-in for NRTC report.networkinfo.NetworkInfoEvent: a networkInfo report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.networkinfo;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class NetworkInfoEvent extends ChannelEvent {
    public NetworkInfoEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
