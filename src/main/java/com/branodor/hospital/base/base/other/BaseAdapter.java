/*
 * Fixes the holder type to the adapter library's BaseViewHolder, not this project's class of the
 * same simple name.
 */
package com.branodor.hospital.base.base.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 自定义 BaseQuickAdapter
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
