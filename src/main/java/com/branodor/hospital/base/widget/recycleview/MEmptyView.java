/*
 * Empty-state view that only inflates its fixed layout; its onCreateView finds and fills nothing.
 * MRecycleView shows it when empty views are enabled and the delegate's emptyView returns null.
 */
package com.branodor.hospital.base.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.mvp.BaseUiView;

public class MEmptyView extends BaseUiView {

    public MEmptyView(Context context) {
        super(context);
    }

    public MEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.mrefresh_emptyview_layout;
    }
}
