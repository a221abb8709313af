// Stand-in for NRTC report.device.DeviceAggregator: collects the DeviceEvents of a report under "device".
package com.netease.nrtc.report.device;

import com.netease.nrtc.report.core.EventAggregator;

public class DeviceAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "device";
    }
}
