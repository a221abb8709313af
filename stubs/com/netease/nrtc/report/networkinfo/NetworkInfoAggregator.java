// Stand-in for NRTC report.networkinfo.NetworkInfoAggregator: collects the NetworkInfoEvents of a report under "networkInfo".
package com.netease.nrtc.report.networkinfo;

import com.netease.nrtc.report.core.EventAggregator;

public class NetworkInfoAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "networkInfo";
    }
}
