// Stand-in for RWidgetHelper RTextView: a plain TextView with a background helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends TextView {

    private final RBaseHelper<RTextView> helper = new RBaseHelper<>(this);

    /**
     * Unlike the library's RTextView, its own XML attributes such as corners and colours are
     * ignored.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RTextView> getHelper() {
        return helper;
    }

    public RBaseHelper<RTextView> getHelper_2() {
        return getHelper();
    }
}
