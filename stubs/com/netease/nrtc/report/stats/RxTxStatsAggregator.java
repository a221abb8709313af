// Stand-in for NRTC report.stats.RxTxStatsAggregator: collects the RxTxStatsEvents of a report under "rxTxStats".
package com.netease.nrtc.report.stats;

import com.netease.nrtc.report.core.EventAggregator;

public class RxTxStatsAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "rxTxStats";
    }
}
