// Stand-in for NRTC report.device.DeviceEvent: a device report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.device;

import com.netease.nrtc.report.ChannelEvent;
import com.netease.nrtc.report.core.ImmediatelyEventReporter;

public class DeviceEvent extends ChannelEvent {
    public DeviceEvent(String cid) {
        super(cid);
    }

    @Override
    public Class getReporterClass() {
        return ImmediatelyEventReporter.class;
    }
}
