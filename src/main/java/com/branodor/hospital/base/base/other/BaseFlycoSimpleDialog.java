/*
 * Abstract Flyco dialog that inflates its subclass's layout on each call to a(), keeps it in
 * contentView and then runs setupViews; findViewById searches only that view.
 */
package com.branodor.hospital.base.base.other;

import android.content.Context;
import android.view.View;

/**
 * 自定义 Flyco 对话框
 */
public abstract class BaseFlycoSimpleDialog extends com.flyco.dialog.b.a.a<BaseFlycoSimpleDialog> {

    public View contentView;

    public BaseFlycoSimpleDialog(Context context) {
        super(context);
    }

    @Override
    public View a() {
        contentView = View.inflate(getContext(), getLayoutId(), null);
        setupViews();
        return contentView;
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    @Override
    public void b() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    @SuppressWarnings("ResourceType")
    public <T extends View> T findViewById(int id) {
        // Throws NullPointerException if called before a() has inflated contentView.
        return contentView.findViewById(id);
    }
}
