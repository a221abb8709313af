// Stand-in for NRTC report.call.CallAggregator: collects the CallEvents of a report under "call".
package com.netease.nrtc.report.call;

import com.netease.nrtc.report.core.EventAggregator;

public class CallAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "call";
    }
}
