// Stand-in for NRTC sdk.NRtc: version of the engine.
package com.netease.nrtc.sdk;

public class NRtc {
    private static final VersionInfo VERSION = new VersionInfo("stand-in");

    public static VersionInfo version() {
        return VERSION;
    }

    public static class VersionInfo {
        public final String versionName;

        VersionInfo(String versionName) {
            this.versionName = versionName;
        }
    }
}
