/*
 * Empty-state view for a list. It only names its layout through getLayoutRes and leaves
 * onCreateView empty, so the base view shows that layout and no child views are bound or changed
 * here.
 */
package com.branodor.hospital.function.writerx.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class WriteRxEmptyUiView extends BaseUiView {

    @Override
    public void onCreateView() {

    }

    public WriteRxEmptyUiView(Context context) {
        super(context);
    }

    public WriteRxEmptyUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteRxEmptyUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.writerx_mainlist_empty;
    }
}
