/*
 * Seek bar that displays progress but ignores touch, so progress changes only through code.
 */
package com.branodor.hospital.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySeekBar extends AppCompatSeekBar {
    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false without calling super keeps the bar from reacting to drags or taps, and the
     * view does not consume the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
