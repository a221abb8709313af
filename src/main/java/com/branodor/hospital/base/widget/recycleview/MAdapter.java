/*
 * Quick adapter that hands each row's binding to the RecycleDelegate set with setConverter. Until
 * a converter is set, convert does nothing, so rows stay as inflated from the layout.
 */
package com.branodor.hospital.base.widget.recycleview;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;

import java.util.List;

public class MAdapter<T> extends BaseAdapter<T> {

    private RecycleDelegate converter;

    public MAdapter setConverter(RecycleDelegate converter) {
        this.converter = converter;
        return this;
    }

    public MAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (converter != null) {
            converter.onConvert(this, helper, item);
        }
    }
}
