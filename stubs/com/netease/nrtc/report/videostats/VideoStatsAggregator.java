// Stand-in for NRTC report.videostats.VideoStatsAggregator: collects the VideoStatsEvents of a report under "videoStats".
package com.netease.nrtc.report.videostats;

import com.netease.nrtc.report.core.EventAggregator;

public class VideoStatsAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "videoStats";
    }
}
