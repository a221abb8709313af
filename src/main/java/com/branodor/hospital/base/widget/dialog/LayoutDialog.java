/*
 * Wraps a platform Dialog that shows the given layout resource with the given theme and ignores
 * taps outside its window.
 */
package com.branodor.hospital.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class LayoutDialog extends Dialog {

    private int layoutRes;

    public LayoutDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(false);
    }

}
