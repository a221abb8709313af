// Stand-in for NRTC report.clientinfo.ClientInfoAggregator: collects the ClientInfoEvents of a report under "clientInfo".
package com.netease.nrtc.report.clientinfo;

import com.netease.nrtc.report.core.EventAggregator;

public class ClientInfoAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "clientInfo";
    }
}
