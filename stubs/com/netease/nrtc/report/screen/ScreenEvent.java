// Stand-in for NRTC report.screen.ScreenEvent: a screen report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.screen;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.ImmediatelyEventReporter;

public class ScreenEvent extends ChannelEvent {
    public ScreenEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return ImmediatelyEventReporter.class;
    }
}
