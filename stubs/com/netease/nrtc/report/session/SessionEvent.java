// Stand-in for NRTC report.session.SessionEvent: a session report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.session;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class SessionEvent extends BaseEvent {
}
