// Stand-in for NRTC report.clientinfo.ClientInfoEvent: a clientInfo report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.clientinfo;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class ClientInfoEvent extends BaseEvent {
}
