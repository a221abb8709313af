package com.branodor.hospital.base.base.adapter;

import android.support.v7.widget.RecyclerView;

import com.branodor.hospital.base.ItemTypes;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type ids come from ItemTypes.Constants for header, footer and child rows.
     */
    public static final int TYPE_HEADER=ItemTypes.Constants.type_header;
    public static final int TYPE_FOOTER=ItemTypes.Constants.type_footer;
    public static final int TYPE_CHILD=ItemTypes.Constants.type_child;

}
