// Stand-in for NRTC report.screen.ScreenEvent: a screen report of one channel, sent by the ImmediatelyEventReporter.
package com.netease.nrtc.report.screen;

import com.netease.nrtc.report.core.BaseEvent;

public abstract class ScreenEvent extends BaseEvent {
}
