// Stand-in for NRTC report.error.ErrorEvent: a error report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.error;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class ErrorEvent extends ChannelEvent {
    public ErrorEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
