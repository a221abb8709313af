/*
 * Turns an HTTP response into a typed result by reading the body as a Gson JsonObject and
 * switching on its code field. Code 200 maps the whole object, including code and msg, onto
 * resultClass, or else resultType. Code 204 raises DataEmptyException, and any other code raises
 * IllegalStateException carrying msg. setResultClass has to be called before the converter runs,
 * or a 200 reply fails.
 */
package com.branodor.hospital.base.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branodor.hospital.base.util.LoggerUtils;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 统一处理服务端返回数据结构
 * 内部使用Gson解析Json
 */

abstract class JsonResponseConverter<T> extends com.lzy.okgo.b.a<T> {

    private Type resultType;

    private Class<T> resultClass;

    public JsonResponseConverter() {
    }

    public JsonResponseConverter<T> setResultClass(Class<T> resultClass) {
        this.resultClass = resultClass;
        return this;
    }

    @Override
    public T a(Response response) throws DataEmptyException {
        T result = null;
        ResponseBody body = response.body();
        if (body == null) {
            return result;
        }
        Gson gson = new Gson();
        com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(body.charStream());
        JsonObject object = gson.fromJson(jsonReader, JsonObject.class);
        // code and msg are read as strings, so a numeric code 200 matches just like the string
        // "200"; a field that is absent or JSON null gives null.
        String code = object.has("code") && !object.get("code").isJsonNull() ? object.get("code").getAsString() : null;
        String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : null;
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("200")) {
                try {
                    String json = object.toString();
                    if (resultClass != null) {
                        result = gson.fromJson(json, resultClass);
                    } else if(resultType!=null) {
                        result = gson.fromJson(json, resultType);
                    } else {
                        throw new IllegalStateException("请设置ResultClass");
                    }
                } catch (Exception ex) {
                    if (ex instanceof IllegalStateException) {
                        throw new IllegalStateException(ex.getMessage());
                    } else {
                        LoggerUtils.debug("cause", "gson 异常：" + ex.getMessage());
                        throw new IllegalStateException("Gson 解析异常");
                    }
                }
            } else if (code.equals("204")) {
                throw new DataEmptyException("数据为空");
            } else {
                //code不是200时，以msg抛出异常
                throw new IllegalStateException(msg);
            }
        } else {
            throw new IllegalStateException("code == null");
        }
        return result;
    }
}
