package com.branodor.hospital.widget.navigationrecycle;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * AdapterCallback under the member names older screens override: bindItem binds a row and
 * onItemSelected handles its tap.
 */
public abstract class NavigationItemCallback<T> implements AdapterCallback<T> {

    public abstract void bindItem(BaseViewHolder holder, T item);

    public abstract void onItemSelected(T item);

    @Override
    public void convertItem(BaseViewHolder holder, T item) {
        bindItem(holder, item);
    }

    @Override
    public void onItemClick(T item, int position) {
        onItemSelected(item);
    }

    @Override
    public View getEmptyView() {
        return null;
    }
}
