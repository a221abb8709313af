// Stand-in for OkGo 3.0.4 CookieJarImpl: okhttp3 CookieJar backed by the cookie store.
package com.lzy.okgo.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    private final com.lzy.okgo.cookie.a.b cookieStore;

    /**
     * OkGo rejects a null store here; this stub accepts it.
     */
    public CookieJarImpl(com.lzy.okgo.cookie.a.b cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }
}
