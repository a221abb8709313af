// Stand-in for NRTC report.leave.LeaveEvent: a leave report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.leave;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class LeaveEvent extends BaseEvent {
}
