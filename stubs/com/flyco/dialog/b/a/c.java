// Stand-in for FlycoDialog 1.3.2 widget.base.BottomTopBaseDialog (obfuscated b.a.c): a full-width dialog at a screen
// edge; l / m = the inner show / dismiss animations of the content (null = none); with m it
// closes when m has run.
package com.flyco.dialog.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

public abstract class c<T> extends a<T> {

    protected Animation l;
    protected Animation m;
    private boolean dismissing;

    public c(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (l != null && mContentView != null) {
            mContentView.startAnimation(l);
        }
    }

    @Override
    public void dismiss() {
        if (m == null || mContentView == null || dismissing) {
            super.dismiss();
            return;
        }
        dismissing = true;
        mContentView.startAnimation(m);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                c.super.dismiss();
            }
        }, m.getDuration());
    }
}
