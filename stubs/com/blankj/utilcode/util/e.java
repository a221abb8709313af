// Stand-in for AndroidUtilCode ToastUtils (obfuscated name e): a = showShort.
package com.blankj.utilcode.util;

public final class e {
    public static void a(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
