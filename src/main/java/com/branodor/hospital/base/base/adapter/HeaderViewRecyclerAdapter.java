/*
 * Wraps another RecyclerView adapter and shows fixed header views, then the wrapped items, then
 * fixed footer views as one list. Positions are shifted by the header count in both directions:
 * calls into the wrapped adapter subtract it, and a data observer registered in the constructor
 * adds it to each change the wrapped adapter reports. Header and footer rows get reserved negative
 * view types, so onCreateViewHolder can tell them apart and return the stored view itself.
 */
package com.branodor.hospital.base.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A wrapper around a {@link RecyclerView.Adapter} that places fixed header views before
 * and fixed footer views after the wrapped adapter's items.
 * <p/>
 * Header view types start at Integer.MIN_VALUE and footer view types at Integer.MIN_VALUE + 10.
 */
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Passes the wrapped adapter's change events on to this adapter, offset by the header count so
     * they land on the right rows.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount)
        {
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            super.onItemRangeInserted(positionStart, itemCount);
            notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
        {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            int headerCount = getHeaderCount();
            // A move is reported as a change over the whole span it crosses: a move from 2 to 5 of
            // one item, with one header, marks positions 3 to 6 as changed.
            notifyItemRangeChanged(Math.min(fromPosition, toPosition) + headerCount,
                    Math.abs(fromPosition - toPosition) + itemCount);
        }
    };
    private List<View> headerViews = new LinkedList<View>();
    private List<View> footerViews = new LinkedList<View>();
    private Map<Class, Integer> viewTypes = new LinkedHashMap<Class, Integer>();

    public HeaderViewRecyclerAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter)
    {
        this.wrappedAdapter = wrappedAdapter;
        wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    public boolean hasHeaders()
    {
        return headerViews != null && !headerViews.isEmpty();
    }

    public boolean hasFooters()
    {
        return footerViews != null && !footerViews.isEmpty();
    }

    public boolean isHeaderPosition(int position)
    {
        return hasHeaders() && position < getHeaderCount();
    }

    public boolean isFooterPosition(int position)
    {
        // Footers start right after the headers and the wrapped items; with 2 headers and 5 items,
        // position 7 is the first footer.
        return hasFooters() && position >= (wrappedAdapter.getItemCount() + getHeaderCount());
    }

    @Override
    public int getItemViewType(int position)
    {
        int wrappedCount = wrappedAdapter.getItemCount();
        // The header at position p gets MIN_VALUE + p, and footer k gets MIN_VALUE + 10 + k; with
        // 2 headers, 5 items and 1 footer, position 7 gives MIN_VALUE + 10.
        return isHeaderPosition(position) ? Integer.MIN_VALUE + position : isFooterPosition(position) ?
                position - getHeaderCount() - wrappedCount + (Integer.MIN_VALUE + 10)
                : wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Turns the reserved types back into list indexes: with 2 headers and 1 footer, MIN_VALUE
        // + 10 lies past the header bound and picks footerViews.get(0); any other type goes to the
        // wrapped adapter.
        if (viewType <= (Integer.MIN_VALUE + getHeaderCount()))
            return new FixedViewHolder(headerViews.get(viewType - Integer.MIN_VALUE));
        else if (viewType <= (getFooterCount() + (Integer.MIN_VALUE + 10)))
            return new FixedViewHolder(footerViews.get(viewType - (Integer.MIN_VALUE + 10)));
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position)
    {
        // Fixed views are shown as given, so only wrapped rows are bound, with the header count
        // taken off the position.
        if (!isFooterPosition(position) && !isHeaderPosition(position))
        {
            wrappedAdapter.onBindViewHolder(vh, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount()
    {
        return getHeaderCount() + getFooterCount() + getWrappedItemCount();
    }

    public int getWrappedItemCount()
    {
        return wrappedAdapter.getItemCount();
    }

    public int getHeaderCount(){
        return headerViews.size();
    }

    public int getFooterCount(){
        return footerViews.size();
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder
    {
        public FixedViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
