/*
 * Gives one page's list rows to an AdapterCallback for binding. If no callback is set, rows stay
 * unbound.
 */
package com.branodor.hospital.widget.navigationrecycle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;

import java.util.List;

public class NavigationRecycleAdapter<T> extends BaseAdapter<T> {

    private AdapterCallback callback;

    public NavigationRecycleAdapter setCallback(AdapterCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The pager adapter passes callback.getItemLayout() as viewType, so this value is the row
     * layout.
     */
    public NavigationRecycleAdapter(int viewType, List<T> dataList) {
        super(viewType, dataList);
    }

    @Override
    protected void convert(BaseViewHolder vh, T item) {
        if (callback != null) {
            callback.convertItem(vh, item);
        }
    }
}
