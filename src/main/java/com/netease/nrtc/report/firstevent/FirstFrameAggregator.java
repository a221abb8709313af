/*
 * Aggregates first-frame events under recvFirstFrame and always sends them as a JSON array, even
 * when only one event is pending.
 */
package com.netease.nrtc.report.firstevent;

import com.netease.nrtc.report.core.EventAggregator;
import com.netease.nrtc.report.core.ReportEvent;

import java.util.ArrayList;

import org.json.JSONException;

public class FirstFrameAggregator extends EventAggregator {
    @Override
    protected String getEventName() {
        return "recvFirstFrame";
    }

    @Override
    protected Object toJsonPayload(ArrayList<ReportEvent> events) throws JSONException {
        return toJsonArray(events);
    }
}
