// Stand-in for NRTC report.videostats.VideoStatsEvent: a videoStats report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.videostats;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class VideoStatsEvent extends ChannelEvent {
    public VideoStatsEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
