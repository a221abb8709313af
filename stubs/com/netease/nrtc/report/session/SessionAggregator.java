// Stand-in for NRTC report.session.SessionAggregator: collects the SessionEvents of a report under "session".
package com.netease.nrtc.report.session;

import com.netease.nrtc.report.core.EventAggregator;

public class SessionAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "session";
    }
}
