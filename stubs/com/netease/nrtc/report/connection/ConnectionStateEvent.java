// Stand-in for NRTC report.connection.ConnectionStateEvent: a connectionState report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.connection;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class ConnectionStateEvent extends BaseEvent {
}
