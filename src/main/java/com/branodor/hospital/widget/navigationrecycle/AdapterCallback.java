/*
 * Supplies the row layout, row binding, click handling and optional empty view that each page's
 * list adapter delegates to.
 */
package com.branodor.hospital.widget.navigationrecycle;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public interface AdapterCallback<T> {
    int getItemLayout();
    void convertItem(BaseViewHolder holder, T item);
    void onItemClick(T item, int position);
    View getEmptyView();
}
