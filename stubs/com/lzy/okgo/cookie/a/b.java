// Stand-in for OkGo 3.0.4 cookie.store.DBCookieStore (obfuscated cookie.a.b): persistent cookie store, kept in SharedPreferences.
package com.lzy.okgo.cookie.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class b {
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public b(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        for (String host : prefs.getAll().keySet()) {
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null) continue;
            for (String text : prefs.getStringSet(host, new HashSet<String>())) {
                Cookie cookie = Cookie.parse(url, text);
                if (cookie != null && !expired(cookie)) hostCookies(host).put(key(cookie), cookie);
            }
        }
    }

    private static boolean expired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> map = hostCookies(url.host());
        for (Cookie cookie : list) {
            if (expired(cookie)) map.remove(key(cookie));
            else map.put(key(cookie), cookie);
        }
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : map.values()) {
            if (cookie.persistent()) texts.add(cookie.toString());
        }
        prefs.edit().putStringSet(url.host(), texts).apply();
    }

    /**
     * OkGo returns only the cookies saved under the url's host. This stub checks every host's
     * cookies with Cookie.matches, so a matching cookie saved from another host is sent too.
     */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> map : cookies.values()) {
            for (Cookie cookie : map.values()) {
                if (!expired(cookie) && cookie.matches(url)) result.add(cookie);
            }
        }
        return result;
    }
}
