// Stand-in for NRTC report.error.ErrorEvent: a error report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.error;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class ErrorEvent extends BaseEvent {
}
