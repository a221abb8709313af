// Stand-in for OkGo 3.0.4 StringCallback: the body is read as a string.
package com.lzy.okgo.callback;

public abstract class StringCallback extends com.lzy.okgo.b.a<String> {
    @Override
    public String a(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
