/*
 * Title-bar widget pairing a text label with an arrow, used as the filter toggle on the
 * application list. setText shows the current filter and keeps a copy that getText returns.
 * arrowDown and arrowUp swap the arrow drawable to reflect whether the dropdown is open.
 */
package com.branodor.hospital.function.schedule.outcall_applylist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class RightPopView extends BaseUiView {
    private TextView textView;
    private View arrowView;
    /**
     * Cached copy, so getText returns the last label set without reading the view.
     */
    private String text;

    /**
     * textView must already have been bound by onCreateView, otherwise setText fails on a null
     * view.
     */
    public RightPopView setText(String text) {
        this.text = text;
        textView.setText(text);
        return this;
    }

    public void arrowDown() {
        arrowView.setBackgroundResource(R.drawable.arrow_style2_down);
    }

    public void arrowUp() {
        arrowView.setBackgroundResource(R.drawable.arrow_style2_up);
    }

    public RightPopView(Context context) {
        super(context);
    }

    public RightPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        // The label's id is taken from org.litepal.R; the id used here must match the text view in
        // apply_right_layout.
        textView = (TextView) findViewById(org.litepal.R.id.text);
        arrowView = findViewById(R.id.arrow);
    }

    public String getText() {
        return text;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.apply_right_layout;
    }
}
