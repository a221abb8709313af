// Stand-in for NRTC report.leave.LeaveAggregator: collects the LeaveEvents of a report under "leave".
package com.netease.nrtc.report.leave;

import com.netease.nrtc.report.core.EventAggregator;

public class LeaveAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "leave";
    }
}
