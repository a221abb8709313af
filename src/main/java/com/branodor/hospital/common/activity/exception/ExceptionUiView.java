/*
 * Displays an exception message in one text view. getLayoutRes names the layout, onCreateView
 * looks the text view up in it, and setExceptionIntentObj copies the object's exception string
 * into that view. Because the copy reads textView, setExceptionIntentObj must come after
 * onCreateView, and a null argument throws NullPointerException.
 */
package com.branodor.hospital.common.activity.exception;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;

import org.litepal.R;

public class ExceptionUiView extends BaseUiView {
    private TextView textView;

    private ExceptionIntentObj intentObj;
    public void setExceptionIntentObj(ExceptionIntentObj intentObj) {
        this.intentObj = intentObj;
        textView.setText(intentObj.exception);
    }

    public ExceptionUiView(Context context) {
        super(context);
    }

    public ExceptionUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExceptionUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        textView = findViewById(R.id.text);
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.exception_activity_layout;
    }
}
