// Stand-in for NRTC report.mediastats.MediaStatsEvent: a mediaStats report of one channel, sent by the CycleEventReporter.
package com.netease.nrtc.report.mediastats;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class MediaStatsEvent extends BaseEvent {
}
