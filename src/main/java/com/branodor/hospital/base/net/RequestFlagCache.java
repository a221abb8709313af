package com.branodor.hospital.base.net;

import java.util.HashMap;

/**
 * Process-wide map of boolean flags keyed by string; callers read and change the returned map
 * directly.
 */
public class RequestFlagCache {

    private static HashMap<String, Boolean> flags = new HashMap<>();

    public static HashMap<String, Boolean> getFlags() {
        return flags;
    }
}
