// Stand-in for OkGo 3.0.4 CacheMode: only the no-cache mode is used (every request goes to the network).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
