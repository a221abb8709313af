/*
 * Supplies the placeholder that MainRecycleAdapter.getEmptyView returns; it provides only its
 * layout resource and binds nothing in onCreateView.
 */
package com.branodor.hospital.function.onlineoutpatient.mvp;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class MainEmptyView extends BaseUiView {

    public MainEmptyView(Context context) {
        super(context);
    }

    public MainEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.main_empty_layout;
    }
}
