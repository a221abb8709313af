/*
 * Holds the JSON body for a request as an org.json object or array. Either can be set directly or
 * built from a bean by serializing it with Gson and reparsing the text. Setters return this so
 * calls chain. If a bean's JSON doesn't fit the target shape, for example a list passed to
 * setObject, the failure is logged and the earlier value stays in place.
 */
package com.branodor.hospital.base.net;

import com.branodor.hospital.base.util.LoggerUtils;

public class JsonParams {
    private org.json.JSONObject jsonObject = null;
    private org.json.JSONArray jsonArray = null;

    public org.json.JSONObject getJsonObject() {
        return jsonObject;
    }

    public JsonParams setJsonObject(org.json.JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }

    /**
     * A bean, sent as its JSON through setObject.
     */
    public JsonParams setJsonObject(Object o) {
        return setObject(o);
    }

    public org.json.JSONArray getJsonArray() {
        return jsonArray;
    }

    public JsonParams setJsonArray(org.json.JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        return this;
    }

    public JsonParams setObject(Object o) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(o);
        try {
            setJsonObject(new org.json.JSONObject(json));
        } catch (Exception ex) {
            LoggerUtils.error("set json object", ex.getMessage());
        }
        return this;
    }

    /**
     * Same as setObject but for arrays and collections; only the array field changes, so an object
     * and an array can both be held at once.
     */
    public JsonParams setArray(Object o) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(o);
        try {
            setJsonArray(new org.json.JSONArray(json));
        } catch (Exception ex) {
            LoggerUtils.error("set json array", ex.getMessage());
        }
        return this;
    }

}
