// Stand-in for CheckVersionLib v2 AllenVersionChecker (obfuscated a_2): a() = getInstance(), a(UIData) = downloadOnly.
package com.allenliu.versionchecklib.v2;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public com.allenliu.versionchecklib.v2.a.a a(com.allenliu.versionchecklib.v2.a.d uiData) {
        return new com.allenliu.versionchecklib.v2.a.a(uiData);
    }
}
