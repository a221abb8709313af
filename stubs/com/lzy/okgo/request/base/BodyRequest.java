// Stand-in for OkGo 3.0.4 request.base.BodyRequest: JSON body, form body or multipart body (files or isMultipart).
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected boolean isSpliceUrl;
    protected boolean isMultipart;
    protected String json;

    protected BodyRequest(String url) {
        super(url);
    }

    public R isSpliceUrl(boolean spliceUrl) {
        this.isSpliceUrl = spliceUrl;
        return self();
    }

    public R isMultipart(boolean multipart) {
        this.isMultipart = multipart;
        return self();
    }

    /** upJson: a null json leaves the params as the body. */
    public R upJson(String json) {
        this.json = json;
        return self();
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request generateRequest() {
        return newBuilder(isSpliceUrl ? urlWithParams() : url).method(method(), body()).build();
    }

    protected RequestBody body() {
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        }
        boolean hasParts = !params.urlParamsMap.isEmpty() || !params.fileParamsMap.isEmpty();
        // OkGo builds a multipart body whenever isMultipart is set, even with no params. This stub
        // then falls back to an empty form body, since okhttp's MultipartBody.Builder.build()
        // throws on zero parts.
        if ((isMultipart || !params.fileParamsMap.isEmpty()) && hasParts) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
            return builder.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            if (entry.getValue() != null) form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }
}
