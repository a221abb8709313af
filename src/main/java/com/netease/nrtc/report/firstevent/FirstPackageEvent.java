/*
 * Captures a first-package arrival from a pulled user for the cycle reporter: the call id, the
 * local uid from engine state, the stream type and the wall-clock time. Unlike first-frame events
 * it carries no duration, and cid and the pulled user id are taken as strings unchanged.
 */
package com.netease.nrtc.report.firstevent;

import com.netease.nrtc.engine.impl.EngineState;
import com.netease.nrtc.report.core.BaseEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPackageEvent extends BaseEvent {
    private String cid;//通话id
    private String uid;
    private String pullUid;//拉取的用户id
    private int type;//流的类型
    private long time;//事件发生的时间

    public FirstPackageEvent(String cid, String puid, int type) {
        this.cid = cid;
        this.uid = String.valueOf(EngineState.uid);
        this.pullUid = puid;
        this.type = type;
        this.time = System.currentTimeMillis();
    }

    @Override
    public Class getReporterClass() {
        return CycleEventReporter.class;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("uid", uid);
        object.put("cid", cid);
        object.put("pull_uid", pullUid);
        object.put("type", type);
        object.put("time", time);
        return object;
    }
}
