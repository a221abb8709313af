// Stand-in for CheckVersionLib v2 CustomDownloadingDialogListener (obfuscated b.b): a(Context,..) = getCustomDownloadingDialog, a(Dialog,..) = updateUI.
package com.allenliu.versionchecklib.v2.b;

import android.app.Dialog;
import android.content.Context;

public interface b {
    Dialog a(Context context, int progress, com.allenliu.versionchecklib.v2.a.d versionBundle);

    void a(Dialog dialog, int progress, com.allenliu.versionchecklib.v2.a.d versionBundle);
}
