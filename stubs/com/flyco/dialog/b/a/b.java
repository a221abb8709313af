// Stand-in for FlycoDialog 1.3.2 widget.base.BottomBaseDialog (obfuscated b.a.b): a dialog docked at the bottom edge that slides in and out.
package com.flyco.dialog.b.a;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class b<T> extends c<T> {

    public b(Context context) {
        super(context);
        l = slide(1f, 0);
        m = slide(0, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(350);
        return animation;
    }

    @Override
    protected int windowGravity() {
        return Gravity.BOTTOM;
    }
}
