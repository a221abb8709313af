// Stand-in for the NRTC report events of a channel: the call id and this user's uid at the time the event was made.
package com.netease.nrtc.report;

import com.netease.nrtc.engine.impl.EngineState;
import com.netease.nrtc.report.core.BaseEvent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelEvent extends BaseEvent {
    private final String cid;
    private final String uid = String.valueOf(EngineState.uid);
    private final long time = System.currentTimeMillis();

    protected ChannelEvent(String cid) {
        this.cid = cid;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("uid", uid);
        object.put("cid", cid);
        object.put("time", time);
        return object;
    }
}
