/*
 * Compound input row: an edit text plus a clickable text label on its right, both found in
 * onCreateView from the inflated layout. getText reads the edit text, and the setters change the
 * label's text, colour and clickability. Taps on the label are forwarded to an
 * OnRightClickListener that can be set at any time, because it is checked for null only when the
 * tap arrives.
 */
package com.branodor.hospital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.RTextView;

public class XEditTextView extends BaseUiView {
    private EditText editText;
    private RTextView hintText;
    private Context context;
    private OnRightClickListener rightClickListener;

    public XEditTextView(Context context) {
        this(context, null);
    }

    public XEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onCreateView() {
        editText = (EditText) findViewById(R.id.edit);
        hintText = (RTextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.hinttext);

        // Registering a click listener makes the label clickable, so setRightClickable(false) only
        // takes effect when called after this.
        hintText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null)
                    rightClickListener.onClick(v);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.xedittext_layout;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setRightText(String text) {
        hintText.setText(text);
    }

    /**
     * Without clickability the label ignores taps, and the right-click listener is then never
     * called.
     */
    public void setRightClickable(boolean canClick){
        hintText.setClickable(canClick);
    }

    public void setRightColor(int color){
        hintText.getHelper_2().a(color);
    }


    public void setOnRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public interface OnRightClickListener {
        void onClick(View view);
    }
}
