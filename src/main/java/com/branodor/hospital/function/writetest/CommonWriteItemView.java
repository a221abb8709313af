/*
 * Labelled input row built as a LinearLayout: the constructor reads the XML attributes into
 * fields, then inflates the row layout and applies those fields to a left label and a scrolling
 * edit box on the right. The setters and getRightText work on the inflated views, so they are only
 * valid after construction. A touch listener keeps vertical drags inside the edit box instead of
 * letting an enclosing scroll container take them. setEditUnInput and setEditInputable switch the
 * edit box between read-only and editable.
 */
package com.branodor.hospital.function.writetest;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.Styleables;
import com.branodor.hospital.widget.ScrollEditText;
import com.medrd.ehospital.zs2y.doctor.R;

public class CommonWriteItemView extends LinearLayout {

    private String leftText;
    private String rightText;
    private String hint;
    private Drawable leftIcon;
    private int leftTextColor;
    private int rightTextColor;
    private float rightTextSize;
    private float leftTextSize;

    private TextView tipView;

    private ScrollEditText editView;

    public CommonWriteItemView(Context context) {
        this(context, null);
    }

    public CommonWriteItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonWriteItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initAttrs must run before initView, because initView copies the fields that initAttrs
        // fills; reversing them would show null text and zero sizes and colours.
        initAttrs(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.write_case_item_layout, this, true);

        tipView = findViewById(R.id.tip);
        // The edit box id comes from the uikit resource package, not the app's own R, so the
        // inflated layout must use that id or editView will be null.
        editView = findViewById(com.netease.nim.uikit.R.id.edit);

        if (leftIcon != null) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // here from its intrinsic minimum size.
            leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            tipView.setCompoundDrawables(leftIcon, null, null, null);
        }
        tipView.setText(leftText);
        // leftTextSize is already in pixels (getDimensionPixelSize), so the PX unit keeps it from
        // being scaled a second time.
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        tipView.setTextColor(leftTextColor);

        editView.setText(rightText);
        editView.setTextColor(rightTextColor);
        // rightTextSize is a plain float, and the one-argument setTextSize reads it as sp, so the
        // default of 15 shows as 15sp.
        editView.setTextSize(rightTextSize);
        editView.setHint(hint);
        // The scrolling movement method lets long text scroll inside the box rather than only
        // growing it.
        editView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Parent interception is blocked on DOWN and MOVE and allowed again on UP, so a drag that
        // starts in the box scrolls its text instead of the surrounding page.
        editView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 禁止父布局拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 禁止父布局拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // 允许父布局拦截事件
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the edit box still handles
                // focus, cursor and scrolling as usual.
                return false;
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The numeric indexes are positions in the CommonItemText attribute array: 0 icon, 1 left
        // text, 2 left colour, 3 left size, 4 right text, 5 right colour, 6 hint, 7 right size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.CommonItem.CommonItemText);
        leftText = typedArray.getString(1);
        rightText = typedArray.getString(4);
        leftIcon = typedArray.getDrawable(0);
        leftTextColor = typedArray.getColor(2, getResources().getColor(com.netease.nim.uikit.R.color.app_text_gray));
        rightTextColor = typedArray.getColor(5, getResources().getColor(com.netease.nim.uikit.R.color.color_33));
        // Default left size: 14sp turned into pixels for the current display, for example 42px at
        // a scale of 3.
        leftTextSize = typedArray.getDimensionPixelSize(3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        rightTextSize = typedArray.getFloat(7, 15);
        hint = typedArray.getString(6);
        // The TypedArray is recycled only after every value has been read, because reads after
        // recycle are not allowed.
        typedArray.recycle();
    }

    public void setLeftText(String text) {
        tipView.setText(text);
    }

    public void setLeftIcon(int resId) {
        // Unlike the XML icon, this drawable is taken from a resource id at call time, so it
        // replaces any icon set through attributes.
        Drawable drawable = getResources().getDrawable(resId);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        tipView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setRightText(String text) {
        editView.setText(text);
    }

    /**
     * Reads the live text from the edit box and caches it in rightText, so the field reflects the
     * last read and not the value from construction.
     */
    public String getRightText() {
        rightText = editView.getText().toString();
        return rightText;
    }

    /**
     * Turning off focus, touch-mode focus and clicks together stops the keyboard from opening, and
     * setEditInputable restores all three.
     */
    public void setEditUnInput(){
        editView.setFocusable(false);
        editView.setFocusableInTouchMode(false);
        editView.setClickable(false);
    }

    public void setEditInputable(){
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.setClickable(true);
    }
}
