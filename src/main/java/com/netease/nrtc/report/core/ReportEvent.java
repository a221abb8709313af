/*
 * Contract the reporter relies on for every event: its JSON form and the retry counting that
 * drives resends.
 */
package com.netease.nrtc.report.core;

import org.json.JSONException;
import org.json.JSONObject;

public interface ReportEvent {

    Class getReporterClass();

    JSONObject toJson() throws JSONException;

    void incrementRetry();

    boolean exceedsMaxRetry();

    int getRetryDelay();
}
