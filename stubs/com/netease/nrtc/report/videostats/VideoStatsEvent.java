// Stand-in for NRTC report.videostats.VideoStatsEvent: a videoStats report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.videostats;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class VideoStatsEvent extends BaseEvent {
}
