// Stand-in for NRTC report.error.ErrorAggregator: collects the ErrorEvents of a report under "error".
package com.netease.nrtc.report.error;

import com.netease.nrtc.report.core.EventAggregator;

public class ErrorAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "error";
    }
}
