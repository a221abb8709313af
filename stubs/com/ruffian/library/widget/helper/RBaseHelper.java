// Stand-in for RWidgetHelper RBaseHelper: the background helper behind the R* views.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {

    protected final T mView;

    public RBaseHelper(T view) {
        mView = view;
    }

    /** setBackgroundColorNormal: fills the view's (shape) background with this colour. */
    public RBaseHelper<T> a(int color) {
        Drawable bg = mView.getBackground();
        GradientDrawable shape = bg instanceof GradientDrawable ? (GradientDrawable) bg.mutate() : new GradientDrawable();
        shape.setColor(color);
        mView.setBackground(shape);
        return this;
    }
}
