// Stand-in for NRTC stats.RTCStats: one snapshot of transport statistics, as named values.
package com.netease.nrtc.stats;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class RTCStats {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
