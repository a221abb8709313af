// Stand-in for NRTC report.connection.ConnectionStateAggregator: collects the ConnectionStateEvents of a report under "connectionState".
package com.netease.nrtc.report.connection;

import com.netease.nrtc.report.core.EventAggregator;

public class ConnectionStateAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "connectionState";
    }
}
