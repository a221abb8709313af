/*
 * A BaseUiView whose only behaviour of its own is naming the layout activity_main2. Each of the
 * three constructors passes its arguments straight to the matching BaseUiView constructor and
 * binds nothing.
 */
package com.branodor.hospital.function.test;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

/**
 * Body of the test screen Main2Activity: its layout alone, nothing bound.
 */
public class testUiView extends BaseUiView {

    public testUiView(Context context) {
        super(context);
    }

    public testUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public testUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout resource of this view; no view inside the layout is looked up or given data here.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_main2;
    }
}
