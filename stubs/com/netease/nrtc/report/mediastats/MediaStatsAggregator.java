// Stand-in for NRTC report.mediastats.MediaStatsAggregator: collects the MediaStatsEvents of a report under "mediaStats".
package com.netease.nrtc.report.mediastats;

import com.netease.nrtc.report.core.EventAggregator;

public class MediaStatsAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "mediaStats";
    }
}
