package com.branodor.hospital.base.net;

import com.branodor.hospital.base.util.LoggerUtils;

/**
 * Holds a JSON object body, a JSON array body, or both. Setting one never clears the other.
 */
public class JsonParams {
    private org.json.b jsonObject = null;
    private org.json.a jsonArray = null;

    public org.json.b getJsonObject() {
        return jsonObject;
    }

    public JsonParams setJsonObject(org.json.b jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }

    public org.json.a getJsonArray() {
        return jsonArray;
    }

    public JsonParams setJsonArray(org.json.a jsonArray) {
        this.jsonArray = jsonArray;
        return this;
    }

    public JsonParams setObject(Object o) {
        com.google.gson.d gson = new com.google.gson.d();
        String json = gson.a(o);
        // If this fails, the error is only logged, jsonObject keeps its earlier value, and the
        // chain continues.
        try {
            setJsonObject(new org.json.b(json));
        } catch (Exception ex) {
            LoggerUtils.error("set json object", ex.getMessage());
        }
        return this;
    }

    public JsonParams setArray(Object o) {
        com.google.gson.d gson = new com.google.gson.d();
        String json = gson.a(o);
        try {
            setJsonArray(new org.json.a(json));
        } catch (Exception ex) {
            LoggerUtils.error("set json array", ex.getMessage());
        }
        return this;
    }

}
