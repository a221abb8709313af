// Stand-in for NRTC report.performance.PerformanceEvent: a performance report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.performance;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class PerformanceEvent extends BaseEvent {
}
