/*
 * Builds and sends one HTTP request through OkGo: setters are chained, then execute2 or one of its
 * aliases sends it. execute2 copies the headers and params, lets an optional ParamsBuilder add
 * params and a JSON body, and then sends a POST, GET, DELETE or PUT depending on the request type.
 * The converter from createCallback turns OkGo's events into RequestCallback2 calls, shows and
 * closes a LoadingDialog on the bound activity, and sets and clears an in-flight flag in
 * RequestFlagCache keyed by cacheKey. bindActivity registers lifecycleCallbacks with BaseApp; they
 * are removed when the request finishes or is refused as a duplicate.
 */
package com.branodor.hospital.base.net;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.branodor.hospital.base.app.BaseApp;
import com.branodor.hospital.base.base.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.base.Request;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Each builder is meant for one request in flight: onStart writes loadingDialog into this instance
 * and the destroy callback reads it, so overlapping requests on one builder share that field.
 */
public class NetRequestBuilder {

    /**
     * Defaults to POST; execute2 has branches only for POST, GET, DELETE and PUT, and any other
     * type sends nothing.
     */
    private NetRequestType requestType = NetRequestType.POST;
    /**
     * Passed to the converter in createCallback as it stands, null when never set.
     */
    private Class<?> responseClass;
    /**
     * Read once per execute2 call; a null or empty map adds no params but does not stop the
     * request.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Copied into an OkGo HttpHeaders for each request and also read directly by cacheKey.
     */
    private HashMap<String, String> headers = new HashMap<>();
    /**
     * When true and an activity is bound, onStart shows a LoadingDialog; false sends without one.
     */
    private boolean showLoading = true;
    /**
     * Created anew in each onStart and read by onFinish and onActivityDestroyed to close it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Hosts the dialog, makes onSuccess be skipped once it is finishing, and is matched against
     * destroyed activities by simple class name.
     */
    private Activity activity;
    /**
     * POST and PUT need it: without one those branches send nothing and no callback method runs.
     * It may add entries to the copied params and fill the JSON body.
     */
    private ParamsBuilder paramsBuilder;
    /**
     * Also the first part of the cacheKey text.
     */
    private String url;
    /**
     * Optional dialog text; when null the dialog's message is not set here.
     */
    private String loadingMessage;

    /**
     * Applied in the POST and PUT branches only.
     */
    private boolean multipart = false;//是否是多部分请求
    /**
     * Only the POST branch passes this to OkGo; PUT, GET and DELETE never read it.
     */
    private boolean spliceUrl = false;//是否拼接url
    /**
     * No method here sets it, so it stays false and every POST and PUT that reaches the check runs
     * it.
     */
    private boolean allowDuplicate = false;//是否允许重复请求
    /**
     * Read only in onActivityDestroyed, after the destroyed activity's simple class name matches
     * the bound one.
     */
    private boolean cancelOnDestroy = false;//是否Activity退出时取消请求

    /**
     * 获取实例
     */
    public static NetRequestBuilder create() {
        // Each call returns a fresh builder with the POST type, loading on and empty header and
        // param maps.
        return new NetRequestBuilder();
    }

    /**
     * Configures OkGo for the application: an OkHttp client with the interceptor from
     * HttpClientSetup, timeouts and a cookie jar goes into the OkGo.a().a chain together with
     * NO_CACHE, the other values as written and empty common headers and params.
     */
    public static void init(Application application) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(HttpClientSetup.create());
        // 10000 ms is ten seconds, and the read, write and connect timeouts all use it.
        httpClientBuilder.readTimeout(10000L, TimeUnit.MILLISECONDS);
        httpClientBuilder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
        httpClientBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        // Built from the application and wrapped in a CookieJarImpl, which the client uses for
        // cookies.
        com.lzy.okgo.cookie.a.b cookieStore = new com.lzy.okgo.cookie.a.b(application);
        httpClientBuilder.cookieJar(new CookieJarImpl(cookieStore));
        // Both start empty, so this setup adds no common header or param to requests.
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        OkGo.a().a(application)
                .a(httpClientBuilder.build())
                .a(CacheMode.NO_CACHE)
                .a(-1L)
                .a(0)
                .a(headers)
                .a(params);
    }

    /**
     * 设置是否为多文件上传
     *
     * @param multipart 是否允许多文件上传默认false
     */
    public NetRequestBuilder setMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    /**
     * 设置是否拼接url
     */
    public NetRequestBuilder setSpliceUrl(boolean spliceUrl) {
        this.spliceUrl = spliceUrl;
        return this;
    }


    /**
     * 设置加载动画上的文本提示
     */
    public NetRequestBuilder setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
        return this;
    }

    /**
     * 是否显示加载动画默认true
     */
    public NetRequestBuilder setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /**
     * 设置请求头信息
     */
    public NetRequestBuilder setHeaders(HashMap<String, String> headers) {
        // Replaces the whole map rather than merging into it; the replacement is what execute2 and
        // cacheKey read.
        this.headers = headers;
        return this;
    }


    public NetRequestBuilder setParams(HashMap<String, String> params) {
        // Replaces the default empty map; execute2 copies it before use, so the params builder
        // never writes into the map passed here.
        this.params = params;
        return this;
    }

    /**
     * 设置响应返回的类型
     */
    public NetRequestBuilder setResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
        return this;
    }


    public NetRequestBuilder bindActivity(Activity activity) {
        // Setting the activity is not enough: the app-wide lifecycle callbacks are registered here
        // at once and stay registered until onFinish or a refused duplicate removes them, so a
        // bound builder that never executes keeps them.
        this.activity = activity;
        BaseApp.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        return this;
    }

    public NetRequestBuilder setParamsBuilder(ParamsBuilder paramsBuilder) {
        this.paramsBuilder = paramsBuilder;
        return this;
    }

    public NetRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetRequestBuilder setRequestType(NetRequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    // The other names callers use for the setters above, each handing on to one of them.
    public NetRequestBuilder a(Activity activity) { return bindActivity(activity); }
    public NetRequestBuilder setActivity(Activity activity) { return bindActivity(activity); }
    public NetRequestBuilder withActivity(Activity activity) { return bindActivity(activity); }
    public NetRequestBuilder with(Activity activity) { return bindActivity(activity); }
    public NetRequestBuilder activity(Activity activity) { return bindActivity(activity); }
    public NetRequestBuilder setContext(Activity activity) { return bindActivity(activity); }
    public NetRequestBuilder context(Activity activity) { return bindActivity(activity); }

    public NetRequestBuilder a(ParamsBuilder paramsBuilder) { return setParamsBuilder(paramsBuilder); }
    public NetRequestBuilder setParams(ParamsBuilder paramsBuilder) { return setParamsBuilder(paramsBuilder); }
    public NetRequestBuilder params(ParamsBuilder paramsBuilder) { return setParamsBuilder(paramsBuilder); }
    public NetRequestBuilder paramsBuilder(ParamsBuilder paramsBuilder) { return setParamsBuilder(paramsBuilder); }

    public NetRequestBuilder a(Class<?> responseClass) { return setResponseClass(responseClass); }
    public NetRequestBuilder setResultClass(Class<?> responseClass) { return setResponseClass(responseClass); }
    public NetRequestBuilder resultClass(Class<?> responseClass) { return setResponseClass(responseClass); }
    public NetRequestBuilder responseClass(Class<?> responseClass) { return setResponseClass(responseClass); }
    public NetRequestBuilder setResultType(Class<?> responseClass) { return setResponseClass(responseClass); }
    public NetRequestBuilder resultType(Class<?> responseClass) { return setResponseClass(responseClass); }
    public NetRequestBuilder setResponseType(Class<?> responseClass) { return setResponseClass(responseClass); }
    public NetRequestBuilder responseType(Class<?> responseClass) { return setResponseClass(responseClass); }

    public NetRequestBuilder c(boolean showLoading) { return setShowLoading(showLoading); }
    public NetRequestBuilder showLoading(boolean showLoading) { return setShowLoading(showLoading); }
    public NetRequestBuilder setShowDialog(boolean showLoading) { return setShowLoading(showLoading); }
    public NetRequestBuilder showDialog(boolean showLoading) { return setShowLoading(showLoading); }
    public NetRequestBuilder setShowProgress(boolean showLoading) { return setShowLoading(showLoading); }
    public NetRequestBuilder showProgress(boolean showLoading) { return setShowLoading(showLoading); }

    public NetRequestBuilder a(String message) { return setLoadingMessage(message); }
    public NetRequestBuilder setLoadingText(String message) { return setLoadingMessage(message); }
    public NetRequestBuilder loadingText(String message) { return setLoadingMessage(message); }
    public NetRequestBuilder setDialogMessage(String message) { return setLoadingMessage(message); }

    public NetRequestBuilder a(boolean multipart) { return setMultipart(multipart); }
    // The builder holds no fail-toast, error, empty-query, initial-load or paging setting: these
    // calls leave the request as it is.
    public NetRequestBuilder setShowFailToast(boolean show) { return this; }
    public NetRequestBuilder setShowError(boolean show) { return this; }
    public NetRequestBuilder setEmptyQuery(boolean empty) { return this; }
    public NetRequestBuilder setInitialLoad(boolean initial) { return this; }
    public NetRequestBuilder setPaging(boolean paging) { return this; }

    // Params go into the url, leaving the body to the JSON from the params builder.
    public NetRequestBuilder setJsonBody(boolean spliceUrl) { return setSpliceUrl(spliceUrl); }

    /**
     * Only sets cancelOnDestroy for the destroy callback; the loading dialog's own settings are
     * not touched.
     */
    public NetRequestBuilder setCancelable(boolean cancelOnDestroy) {
        this.cancelOnDestroy = cancelOnDestroy;
        return this;
    }

    /**
     * false keeps the current type rather than switching to GET; for example,
     * setRequestType(PUT).usePost(false) still sends a PUT.
     */
    public NetRequestBuilder usePost(boolean post) {
        return post ? setRequestType(NetRequestType.POST) : this;
    }

    /**
     * Each of these sends the request at once through execute2, including setCallback and
     * callback, which do not just store the callback.
     */
    public <T> void a(RequestCallback2<T> callback) { execute2(callback); }
    public <T> void request(RequestCallback2<T> callback) { execute2(callback); }
    public <T> void execute(RequestCallback2<T> callback) { execute2(callback); }
    public <T> void setCallback(RequestCallback2<T> callback) { execute2(callback); }
    public <T> void callback(RequestCallback2<T> callback) { execute2(callback); }

    /**
     * Steps run in a fixed order: copy headers, copy params, run the params builder, settle the
     * JSON body, then send by type. The params builder must run before the JSON step and before
     * cacheKey, since both read what it added to ps.
     */
    public <T> void execute2(final RequestCallback2<T> callback) {
        HttpHeaders httpHeaders = new HttpHeaders();
        if (headers != null && headers.size() > 0) {
            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                httpHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        // A fresh copy, so the params builder and OkGo work on ps while the field's map stays as
        // it was.
        final HashMap<String, String> ps = new HashMap<>();
        if (params != null && params.size() > 0) {
            ps.putAll(params);
        }

        // A new JsonParams on each call; what the params builder puts into it decides the JSON
        // body.
        JsonParams jsonParams = new JsonParams();
        // paramsBuilder is called here before the type branch when it is set.
        if (paramsBuilder != null) {
            paramsBuilder.onBuildParams(ps, jsonParams);
        }
        // Stays null when neither JSON part has content, and is then handed as is to upJson.
        String json = null;

        // When the object has content, every form param is also put into it and the object's text
        // becomes the body: an object holding a plus ps holding token gives a body with both a and
        // token. A put that throws is skipped and the rest carry on. The array is used only when
        // the object is missing or empty.
        if (jsonParams.getJsonObject() != null || jsonParams.getJsonArray() != null) {
            String objectJson = "";
            String arrayJson = "";

            if (jsonParams.getJsonObject() != null) {
                objectJson = jsonParams.getJsonObject().toString();
            }

            if (jsonParams.getJsonArray() != null) {
                arrayJson = jsonParams.getJsonArray().toString();
            }

            // Empty text or "{}" counts as no object content, so the array gets its turn.
            if (!TextUtils.isEmpty(objectJson) && !objectJson.equals("{}")) {
                Iterator<Map.Entry<String, String>> it = ps.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    try {
                        jsonParams.getJsonObject().put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                    }
                }
                json = jsonParams.getJsonObject().toString();

            } else if (!TextUtils.isEmpty(arrayJson) && !arrayJson.equals("[]")) {
                json = jsonParams.getJsonArray().toString();
            }
        }

        // Another chance for the array when the object step gave no body. Its text is compared
        // only with "{}": an empty object with an empty array leaves json null above and gives the
        // body "[]" here.
        if (json == null && jsonParams.getJsonArray() != null) {
            String arrayJson = jsonParams.getJsonArray().toString();
            if (!TextUtils.isEmpty(arrayJson) && !arrayJson.equals("{}")) {
                Iterator<Map.Entry<String, String>> it = ps.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    try {
                        jsonParams.getJsonObject().put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                    }
                }
                json = jsonParams.getJsonArray().toString();
            }
        }
        // POST sends ps as params and json through upJson, tagged with this builder, which is the
        // same object that onActivityDestroyed passes to OkGo.a().a.
        if (requestType == NetRequestType.POST) {
            if (paramsBuilder != null) {
                PostRequest request = OkGo.b(url).isSpliceUrl(spliceUrl)
                        .params(ps)
                        .upJson(json);
                // The converter is built before the duplicate check; a refused request never runs
                // it, so no callback method is called.
                JsonResponseConverter converter = createCallback(ps, callback, NetRequestType.POST);
                // The key is built from url, headers and ps. The JSON body is not part of it, so
                // two requests that differ only in body count as duplicates.
                String foreverKey = cacheKey(ps);
                if (!allowDuplicate) {//如果不允许重复请求
                    // A true flag means an earlier request with this key has reached onStart and
                    // has not yet failed or finished.
                    if (RequestFlagCache.getFlags().containsKey(foreverKey) && RequestFlagCache
                            .getFlags().get(foreverKey)) {
                        // The do-not-repeat message is handed to e.a before the request is
                        // dropped.
                        com.blankj.utilcode.util.e.a("不要重复访问，请稍后再试");
                        // The early return means onFinish never runs for this request, so the
                        // callbacks registered by bindActivity are removed here instead.
                        BaseApp.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                        return;
                    }
                }
                request.isMultipart(multipart)
                        .tag(this)
                        .headers(httpHeaders)
                        .execute(converter);
            }
        } else if (requestType == NetRequestType.GET) {
            // GET and DELETE send ps as params with the headers only: no JSON body, no tag, no
            // duplicate check and no spliceUrl, and they need no params builder.
            JsonResponseConverter converter = createCallback(ps, callback, NetRequestType.GET);
            OkGo.a(url)
                    .headers(httpHeaders)
                    .params(ps)
                    .execute(converter);
        } else if (requestType == NetRequestType.DELETE) {
            JsonResponseConverter converter = createCallback(ps, callback, NetRequestType.DELETE);
            OkGo.d(url).headers(httpHeaders).params(ps).execute(converter);
        } else if (requestType == NetRequestType.PUT) {
            if (paramsBuilder != null) {
                // PUT follows the POST steps, but isSpliceUrl is not applied.
                PutRequest request = OkGo.c(url).params(ps).upJson(json);
                JsonResponseConverter converter = createCallback(ps, callback, NetRequestType.PUT);
                String foreverKey = cacheKey(ps);
                if (!allowDuplicate) {//如果不允许重复请求
                    if (RequestFlagCache.getFlags().containsKey(foreverKey) && RequestFlagCache
                            .getFlags().get(foreverKey)) {
                        com.blankj.utilcode.util.e.a("不要重复访问，请稍后再试");
                        BaseApp.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                        return;
                    }
                }
                request.isMultipart(multipart)
                        .tag(this)
                        .headers(httpHeaders)
                        .execute(converter);
            }
        }

    }

    /**
     * Wraps the callback in a JsonResponseConverter whose overrides run the dialog, the in-flight
     * flag and the lifecycle unregistering around the caller's methods. ps is the map execute2
     * built its key from, so the flag set and cleared here is the one execute2 checks.
     */
    private <T> JsonResponseConverter createCallback(final HashMap<String, String> ps, final
    RequestCallback2<T> callback, final NetRequestType requestType) {
        JsonResponseConverter converter = new JsonResponseConverter<T>() {
            // 请求成功
            @Override
            public void a(Response<T> response) {
                // On success the url comes from response.f().request(), while onStart reports
                // request.getUrl() from the OkGo request.
                okhttp3.Request rawResponse = response.f().request();
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setUrl(rawResponse.url().toString())
                        .setRequestType(requestType);
                // onSuccess runs when no activity is bound or the bound one is not finishing; a
                // finishing activity gets no result.
                if (callback != null && ((activity != null && !activity.isFinishing()) || activity == null)) {
                    callback.onSuccess(requestInfo, response.c());
                }
            }

            @Override
            public void onStart(Request<T, ? extends Request> request) {
                super.onStart(request);
                // With a null callback none of this runs, so no dialog is shown and no in-flight
                // flag is set, and later duplicates of this request are not refused.
                if (callback != null) {
                    RequestInfo requestInfo = new RequestInfo();
                    requestInfo.setUrl(request.getUrl()).setRequestType(requestType);
                    callback.onStart(requestInfo);
                    // The dialog is shown only when an activity is bound, whatever showLoading
                    // says.
                    if (showLoading && activity != null) {
                        loadingDialog = new LoadingDialog(activity);
                        if (loadingMessage != null) {
                            loadingDialog.setMessage(loadingMessage);
                        }
                        loadingDialog.show();
                    }
                    // Set after callback.onStart; this is the flag execute2 looks up with cacheKey
                    // to refuse repeat requests.
                    RequestFlagCache.getFlags().put(cacheKey(ps), true);
                }
            }

            // 请求失败
            @Override
            public void b(Response<T> response) {
                super.b(response);
                if (callback != null) {
                    String errorMessage;
                    String errorCode = "";
                    // The throwable from response.d() decides which message the caller gets.
                    Throwable throwable = response.d();
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                    // No host or a refused connection gives a please-connect-to-the-network
                    // message, a socket timeout gives a request-timed-out message, HttpException
                    // gives a server-response-code prefix plus response.a(), DataEmptyException
                    // gives its own message with code "204", and anything else gives the
                    // throwable's message. errorCode is empty except for "204".
                    if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                        errorMessage = "网络连接失败，请连接网络";
                    } else if (throwable instanceof SocketTimeoutException) {
                        errorMessage = "网络请求超时";
                    } else if (throwable instanceof HttpException) {
                        errorMessage = "服务器响应码:" + response.a();
                    } else if (throwable instanceof DataEmptyException) {
                        DataEmptyException exception = (DataEmptyException) throwable;
                        errorMessage = exception.getMessage();
                        errorCode = "204";
                    } else {
                        errorMessage = throwable.getMessage();
                    }
                    callback.onFailure(errorMessage, errorCode);
                    // The flag is cleared here as well as in onFinish, so a request that failed
                    // can be sent again at once.
                    RequestFlagCache.getFlags().remove(cacheKey(ps));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // lifecycleCallbacks is set by a field initializer before any request runs;
                // removing it here ends this builder's destroy handling.
                if (lifecycleCallbacks != null) {
                    BaseApp.getInstance().unregisterActivityLifecycleCallbacks
                            (lifecycleCallbacks);
                }
                // The dialog and flag cleanup depends on a non-null callback, matching onStart,
                // which sets neither without one.
                if (callback != null) {
                    callback.onComplete();
                    // Runs for both success and failure. It closes the dialog and clears the
                    // in-flight flag.
                    if (showLoading && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    RequestFlagCache.getFlags().remove(cacheKey(ps));
                }
            }
        };
        // responseClass goes to the converter as it is set, null included.
        converter.setResultClass(responseClass);
        return converter;
    }

    /**
     * Registered by bindActivity and removed in onFinish or on a refused duplicate; only
     * onActivityDestroyed has a body.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application
            .ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The dialog closes when any activity is destroyed while these callbacks are
            // registered, not only the bound one.
            if (showLoading && loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // Activities are matched by simple class name, so another instance of the same
            // activity class also matches.
            if (NetRequestBuilder.this.activity != null
                    && NetRequestBuilder.this.activity.getClass().getSimpleName()
                    .equals(activity.getClass().getSimpleName())) {
                if (cancelOnDestroy) {
                    // Passes this builder to OkGo.a().a; POST and PUT requests carry it as their
                    // tag, while GET and DELETE were sent without one.
                    OkGo.a().a(NetRequestBuilder.this);
                }
            }
        }
    };

    /**
     * 获取一个唯一的key值
     */
    private String cacheKey(HashMap<String, String> params) {
        // The key is url, then headers.toString(), then params.toString(); url "/a", no headers
        // and ps {id=1} give "/a{}{id=1}".
        StringBuilder builder = new StringBuilder();
        builder.append(url).append(headers.toString()).append(params.toString());
        return builder.toString();
    }
}
