/*
 * Abstract dialog on a Flyco base class where subclasses supply a layout id and a setupViews step,
 * and findViewById searches only the content view inflated in e().
 */
package com.branodor.hospital.base.base.other;

import android.content.Context;
import android.view.View;

/**
 * 自定义 Flyco 弹出框
 */
public abstract class BaseFlycoAnimDialog extends com.flyco.dialog.b.c.a.a<BaseFlycoAnimDialog> {

    public View contentView;

    public BaseFlycoAnimDialog(Context context) {
        super(context);
    }

    @Override
    public View a() {
        setupViews();
        return super.a();
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    @Override
    public View e() {
        contentView = View.inflate(getContext(), getLayoutId(), null);
        return contentView;
    }

    @Override
    public void b() {

    }

    @Override
    @SuppressWarnings("ResourceType")
    public <T extends View> T findViewById(int id) {
        // Throws NullPointerException if called before e() has assigned contentView.
        return contentView.findViewById(id);
    }
}
