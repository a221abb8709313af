// Stand-in for NRTC report.call.CallEvent: a call report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.call;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.ImmediatelyEventReporter;

public class CallEvent extends ChannelEvent {
    public CallEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return ImmediatelyEventReporter.class;
    }
}
