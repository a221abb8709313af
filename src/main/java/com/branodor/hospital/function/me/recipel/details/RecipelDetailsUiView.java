/*
 * Supplies the details page layout. onCreateView binds no views, so the page shows only what the
 * layout itself defines.
 */
package com.branodor.hospital.function.me.recipel.details;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class RecipelDetailsUiView extends BaseUiView {
    public RecipelDetailsUiView(Context context) {
        super(context);
    }

    public RecipelDetailsUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipelDetailsUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.recipeldetails_activity_layout;
    }
}
