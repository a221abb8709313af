/*
 * A labelled multi-line input row used for each section of the case form. onCreateView finds the
 * title and input, lets the input scroll its own text and keeps the parent from taking touches
 * while a finger is on it; bind sets the title and hint, and the accessors read, write and enable
 * that same input.
 */
package com.branodor.hospital.function.writecase;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class WriteItemView extends BaseUiView {

    private TextView titleView;
    private EditText inputView;

    public WriteItemView setTitleAndHint(String title, String hint) { return bind(title, hint); }

    /**
     * Title and hint are applied only to views already found by onCreateView; the values are not
     * stored, so a bind made before then has no lasting effect.
     */
    public WriteItemView bind(String title, String hint) {
        this.titleView = titleView;
        if (this.titleView != null) {
            this.titleView.setText(title);
        }

        if (this.inputView != null) {
            this.inputView.setHint(hint);
        }

        return this;
    }

    /**
     * inputView is assigned only in onCreateView, so this and the other accessors need it to have
     * run first.
     */
    public String getEditText(){
        return inputView.getText().toString();
    }

    public void setEditText( String text){
         inputView.setText(text);
    }

    /**
     * Disabling the input is how read-only mode blocks editing; the title is unaffected.
     */
    public void setEnable(boolean isEnable) {
        inputView.setEnabled(isEnable);
    }

    public WriteItemView(Context context) {
        super(context);
    }

    public WriteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        titleView = findViewById(R.id.tip);
        inputView = findViewById(com.netease.nim.uikit.R.id.edit);

        // ScrollingMovementMethod lets long text scroll inside the input itself.
        inputView.setMovementMethod(ScrollingMovementMethod.getInstance());

        //防止输入框和scrollView起冲突
        inputView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and MOVE ask the parent not to intercept, so dragging inside the input
                // scrolls its text rather than the outer form; UP hands interception back.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent()
                            .requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent()
                            .requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent()
                            .requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the EditText, so focus, cursor placement and
                // text scrolling still work.
                return false;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.write_case_item_layout;
    }
}
