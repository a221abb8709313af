/*
 * Abstract Flyco dialog that inflates its subclass's layout in a(), then calls setupViews, so
 * findViewById works from setupViews onward. It also converts millimetre sizes to pixels.
 */
package com.branodor.hospital.base.base.other;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public abstract class BaseFlycoDpDialog extends com.flyco.dialog.b.a.b<BaseFlycoDpDialog> {

    public View contentView;

    public BaseFlycoDpDialog(Context context) {
        super(context);
    }

    @Override
    public View a() {
        contentView = View.inflate(getContext(), getLayoutId(), null);
        setupViews();
        return contentView;
    }

    public abstract void setupViews();

    @Override
    public void b() {

    }

    public abstract int getLayoutId();

    @Override
    @SuppressWarnings("ResourceType")
    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    @Override
    public void show() {
        super.show();
    }

    // 以毫米为单位换算成像素
    public int dp2px(int dpValue) {
        // applyDimension returns a float and the int cast truncates it, so a fraction of a pixel
        // is dropped, for example 10.9 becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, dpValue, getContext().getResources().getDisplayMetrics());
    }
}
