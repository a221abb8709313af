// Stand-in for NRTC report.mediastats.MediaStatsEvent: a mediaStats report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.mediastats;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

public class MediaStatsEvent extends ChannelEvent {
    public MediaStatsEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }
}
