/*
 * Carries the newest app version for an update check: the version string, size, download address
 * and release notes, all as text. A caller must check getData for null before reading them.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

/**
 * Newest app version; data is null when there is nothing newer.
 */
public class AppUpdateResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as text, so any comparison with the installed version is left to the caller.
         */
        private String version;
        private String versionSize;
        private String downloadUrl;
        private String versionIntro;

        public String getVersion() {
            return version;
        }

        public String getVersionSize() {
            return versionSize;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersionIntro() {
            return versionIntro;
        }
    }
}
