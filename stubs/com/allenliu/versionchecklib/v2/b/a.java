// Stand-in for CheckVersionLib v2 CustomDownloadFailedListener (obfuscated b.a): a(..) = getCustomDownloadFailed.
package com.allenliu.versionchecklib.v2.b;

import android.app.Dialog;
import android.content.Context;

public interface a {
    Dialog a(Context context, com.allenliu.versionchecklib.v2.a.d versionBundle);
}
