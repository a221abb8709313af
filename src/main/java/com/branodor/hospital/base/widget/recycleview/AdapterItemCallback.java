/*
 * Implements RecycleDelegate by sending each interface call down a chain of overridable methods. A
 * subclass overrides whichever name it knows, and the last link in each chain holds the default.
 */
package com.branodor.hospital.base.widget.recycleview;

import android.view.View;

import com.branodor.hospital.base.base.other.BaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * RecycleDelegate under the member names older lists override; each name hands on to the next.
 */
public abstract class AdapterItemCallback<T> implements RecycleDelegate<T> {

    public int getItemLayout() {
        return getItemLayoutRes();
    }

    public int getItemLayoutRes() {
        return getItemlayout();
    }

    public int getItemlayout() {
        // The zero default stands for no layout, so a subclass needs to override one of the three
        // layout methods.
        return 0;
    }

    public void bindItem(BaseAdapter adapter, BaseViewHolder holder, T item) {
        convert(adapter, holder, item);
    }

    public void convert(BaseAdapter adapter, BaseViewHolder holder, T item) {
    }

    public void onItemClick(T item) {
    }

    public View getEmptyView() {
        return createEmptyView();
    }

    public View createEmptyView() {
        // The empty view comes from getHeaderView, so overriding getHeaderView also sets what
        // shows for an empty list.
        return getHeaderView();
    }

    public View getHeaderView() {
        return null;
    }

    @Override
    public int getLayout() {
        return getItemLayout();
    }

    @Override
    public void onConvert(BaseAdapter adapter, BaseViewHolder helper, T item) {
        bindItem(adapter, helper, item);
    }

    @Override
    public void onItemClick(T item, int index) {
        // The index is dropped here; a subclass that needs it must override the two-argument form.
        onItemClick(item);
    }

    @Override
    public View emptyView() {
        return getEmptyView();
    }
}
