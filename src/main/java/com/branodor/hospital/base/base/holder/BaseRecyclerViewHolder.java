/*
 * Base RecyclerView holder whose view lookups are scoped to its item view, with empty onHandle
 * hooks that subclasses override to bind an item at a position.
 */
package com.branodor.hospital.base.base.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView ViewHolder 基类
 */
public abstract class BaseRecyclerViewHolder<K> extends RecyclerView.ViewHolder {
    /**
     * Taken from the runtime class, so each subclass gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("ResourceType")
    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void onHandle(K item, int position) {

    }

    public void onHandle(K item, int position, Object data) {

    }
}
