// Stand-in for CheckVersionLib v2 UIData (obfuscated a.d): a() = create(), a(url) = setDownloadUrl, b(text) = setContent.
package com.allenliu.versionchecklib.v2.a;

public class d {
    private String downloadUrl;
    private String content;

    public static d a() {
        return new d();
    }

    public d a(String url) {
        this.downloadUrl = url;
        return this;
    }

    public d b(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
