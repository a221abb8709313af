/*
 * Bundles one transmit stats snapshot and any number of receive snapshots for a call and user into
 * a single cycle report event. Receive entries are appended with addRxStats before the event is
 * serialized.
 */
package com.netease.nrtc.report.stats;

import com.netease.nrtc.report.core.BaseEvent;
import com.netease.nrtc.report.core.CycleEventReporter;
import com.netease.nrtc.stats.RTCStats;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RxTxStatsEvent extends BaseEvent {

    private long cid;
    private long uid;
    private List<RTCStats> rxStats = new ArrayList<>();

    private RTCStats txStats;

    public RxTxStatsEvent(long cid, long uid, RTCStats txStats) {
        this.cid = cid;
        this.uid = uid;
        this.txStats = txStats;
    }

    public void addRxStats(RTCStats rtcStats) {
        this.rxStats.add(rtcStats);
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // tx is omitted when no transmit snapshot was given; rx is always written, empty if
        // nothing was added, with null entries skipped.
        if (txStats != null) {
            json.put("tx", txStats.toJson());
        }
        JSONArray tmp = new JSONArray();
        for (RTCStats stats : rxStats) {
            if (stats != null) {
                tmp.put(stats.toJson());
            }
        }
        json.put("rx", tmp);
        json.put("uid", uid);
        json.put("cid", cid);
        return json;
    }
}
