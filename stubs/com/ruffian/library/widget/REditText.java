// Stand-in for RWidgetHelper REditText: a plain EditText with a background helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends EditText {

    private final RBaseHelper<REditText> helper = new RBaseHelper<>(this);

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<REditText> getHelper() {
        return helper;
    }
}
