// Stand-in for CheckVersionLib callback.OnCancelListener (obfuscated a.e): a() = onCancel.
package com.allenliu.versionchecklib.a;

public interface e {
    void a();
}
