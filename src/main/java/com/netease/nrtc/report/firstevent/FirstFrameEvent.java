/*
 * Records when the first frame of a pulled stream arrived, along with the ids involved, for the
 * cycle reporter. The elapsed time is derived at construction from a start time looked up for the
 * pulled user.
 */
package com.netease.nrtc.report.firstevent;

import com.netease.nrtc.engine.impl.EngineState;
import com.netease.nrtc.report.StartTimeTracker;
import com.netease.nrtc.report.core.BaseEvent;
import com.netease.nrtc.report.core.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstFrameEvent extends BaseEvent {
    private String cid;//通话id
    private String uid;
    private String pullUid;//拉取的用户id
    private int type;//流的类型
    private long time;//事件发生的时间
    /**
     * Stays -1 when no positive start time was recorded for pullUid.
     */
    private long duration = -1;//耗时

    public FirstFrameEvent(long cid, long pullUid, int type) {
        this.cid = String.valueOf(cid);
        this.uid = String.valueOf(EngineState.uid);
        this.pullUid = String.valueOf(pullUid);
        this.type = type;
        this.time = System.currentTimeMillis();
        long startTime = StartTimeTracker.getInstance().getStartTime(pullUid);
        if (startTime > 0) {
            // Example: a start time 350 ms before construction gives a duration of 350.
            this.duration = System.currentTimeMillis() - startTime;
        }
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
        object.put("duration", duration);
        return object;
    }
}
