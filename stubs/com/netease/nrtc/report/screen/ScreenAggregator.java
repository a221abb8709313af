// Stand-in for NRTC report.screen.ScreenAggregator: collects the ScreenEvents of a report under "screen".
package com.netease.nrtc.report.screen;

import com.netease.nrtc.report.core.EventAggregator;

public class ScreenAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "screen";
    }
}
