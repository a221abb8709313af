/*
 * A FrameLayout with no behaviour of its own; its three constructors pass straight to
 * FrameLayout's, so it can be built in code or inflated from XML.
 */
package com.branodor.hospital.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RootFramelayout extends FrameLayout {

    public RootFramelayout(Context context) {
        super(context);
    }

    public RootFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootFramelayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
