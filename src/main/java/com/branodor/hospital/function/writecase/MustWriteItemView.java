/*
 * A labelled multi-line input. onCreateView finds the tip label and the edit field, and installs a
 * touch listener so the field can scroll inside a scrolling parent. setTipAndHint tolerates being
 * called before that, but the text and enabled accessors need onCreateView to have run first.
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

public class MustWriteItemView  extends BaseUiView{
    public MustWriteItemView(Context context) {
        super(context);
    }

    public MustWriteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MustWriteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private TextView tipView;
    private EditText editText;
    @Override
    public void onCreateView() {
        tipView = (TextView) findViewById(R.id.tip);
        // The edit field's id comes from another module's R class, so the layout must declare the
        // field under that id.
        editText = (EditText) findViewById(com.netease.nim.uikit.R.id.edit);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down or moving, the parent is told not to intercept, so drags scroll
        // the text instead of the enclosing container; lifting the finger hands control back.
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.must_write_case_item_layout;
    }

    public MustWriteItemView setTitleAndHint(String title, String hint) { return setTipAndHint(title, hint); }

    public MustWriteItemView setTipAndHint(String tip,String hint){
        tipView = tipView;
        // The null checks turn calls made before onCreateView into a silent no-op rather than a
        // crash.
        if(tipView!=null){
            tipView.setText(tip);
        }
        if(editText!=null) {
            editText.setHint(hint);
        }
        return this;
    }
    public String getEditText(){
        return editText.getText().toString();
    }
    public void setEditText(String msg){
        editText.setText(msg);
    }
    public void setEnable(boolean enable){
        editText.setEnabled(enable);
    }
}
