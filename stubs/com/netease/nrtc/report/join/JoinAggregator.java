// Stand-in for NRTC report.join.JoinAggregator: collects the JoinEvents of a report under "join".
package com.netease.nrtc.report.join;

import com.netease.nrtc.report.core.EventAggregator;

public class JoinAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "join";
    }
}
