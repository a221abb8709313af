package com.branodor.hospital.base.base.adapter;

import android.support.v7.widget.RecyclerView;

import com.branodor.hospital.base.R;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type ids come from R.integer for header, footer and child rows.
     */
    public static final int TYPE_HEADER=R.integer.type_header;
    public static final int TYPE_FOOTER=R.integer.type_footer;
    public static final int TYPE_CHILD=R.integer.type_child;

}
