// Stand-in for NRTC report.networkinfo.NetworkInfoEvent: a networkInfo report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.networkinfo;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class NetworkInfoEvent extends BaseEvent {
}
