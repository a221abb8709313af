/*
 * Adapts a list to a RecyclerView. A subclass builds the holders and fills each row in
 * onBindViewHolderItem, while onBindViewHolder looks up the item and wires the row tap. add,
 * remove and clear change that same list and trigger no redraw themselves, so the caller must
 * notify the adapter after using them.
 */
package com.branodor.hospital.base.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branodor.hospital.base.base.core.ItemListeners;

import java.util.List;

/**
 * List adapter over the list it is given (kept by reference, may be null until setList). Rows are
 * bound by onBindViewHolderItem; a row tap goes to the item click listener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Context context;
    private List<T> list;
    private ItemListeners.ItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void onBindViewHolderItem(VH holder, T item, int position);

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The item and position are captured at bind time. The click listener is replaced on every
        // bind, so a recycled row reports the item it now shows.
        final T item = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, v, position);
                }
            }
        });
        onBindViewHolderItem(holder, item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but add, remove and clear need setList or the
        // two-argument constructor to have supplied a list first.
        return list == null ? 0 : list.size();
    }

    public View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Inflates with the context given at construction, not the parent's context.
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public void setOnItemClickListener(ItemListeners.ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void add(T item) {
        list.add(item);
    }

    public void remove(T item) {
        list.remove(item);
    }

    public void clear() {
        list.clear();
    }
}
