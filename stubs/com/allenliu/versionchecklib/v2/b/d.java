// Stand-in for CheckVersionLib v2 CustomVersionDialogListener (obfuscated b.d): a(..) = getCustomVersionDialog.
package com.allenliu.versionchecklib.v2.b;

import android.app.Dialog;
import android.content.Context;

public interface d {
    Dialog a(Context context, com.allenliu.versionchecklib.v2.a.d versionBundle);
}
