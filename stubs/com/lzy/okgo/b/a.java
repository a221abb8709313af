// Stand-in for OkGo 3.0.4 callback.AbsCallback (obfuscated com.lzy.okgo.b.a): a(okhttp3.Response) = convertResponse,
// a(Response) = onSuccess, b(Response) = onError; all but the conversion run on the main thread.
package com.lzy.okgo.b;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class a<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** convertResponse: runs on the network thread. */
    public abstract T a(okhttp3.Response response) throws Throwable;

    /** onSuccess */
    public abstract void a(Response<T> response);

    /** onError */
    public void b(Response<T> response) {
        Throwable ex = response.d();
        if (ex != null) Log.w("OkGo", "request failed", ex);
    }

    public void onFinish() {
    }
}
