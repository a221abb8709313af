// Stand-in for NRTC report.call.CallEvent: a call report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.call;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class CallEvent extends BaseEvent {
}
