/*
 * Abstract Flyco dialog that, inside a(), clears the inherited l and m fields, inflates its
 * subclass's layout and then calls setupViews. findViewById searches only that inflated content,
 * and isTextEmpty checks a field's text.
 */
package com.branodor.hospital.base.base.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public abstract class BaseFlycoInputDialog extends com.flyco.dialog.b.a.d<BaseFlycoInputDialog> {

    public View contentView;

    public BaseFlycoInputDialog(Context context) {
        super(context);
    }

    @Override
    public View a() {
        this.l = null;
        this.m = null;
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

    public boolean isTextEmpty(TextView textView) {
        // Only a zero-length string counts as empty, so text made of a single space returns false.
        return TextUtils.isEmpty(textView.getText().toString());
    }

}
