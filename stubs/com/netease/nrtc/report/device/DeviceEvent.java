// Stand-in for NRTC report.device.DeviceEvent: a device report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.device;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class DeviceEvent extends BaseEvent {
}
