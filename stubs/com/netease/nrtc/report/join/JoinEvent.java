// Stand-in for NRTC report.join.JoinEvent: a join report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.join;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class JoinEvent extends BaseEvent {
}
