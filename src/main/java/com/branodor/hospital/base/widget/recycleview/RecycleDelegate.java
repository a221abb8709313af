/*
 * Contract MRecycleView relies on: the row layout id, per-row binding, row clicks, and an empty
 * view, where null selects MEmptyView.
 */
package com.branodor.hospital.base.widget.recycleview;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;

public interface RecycleDelegate<T> {
    int getLayout();
    void onConvert(BaseAdapter adapter, BaseViewHolder helper, T item);
    void onItemClick(T item, int index);
    View emptyView();
}
