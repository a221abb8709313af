// Stand-in for AndroidUtilCode ToastUtils: short toasts through android.widget.Toast on the main thread.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    public static void showShort(final CharSequence text) {
        Utils.runOnUiThread(() -> Toast.makeText(Utils.app, text == null ? "null" : text, Toast.LENGTH_SHORT).show());
    }

    public static void a(CharSequence text) {
        showShort(text);
    }
}
