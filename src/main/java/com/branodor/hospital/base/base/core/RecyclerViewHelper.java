/*
 * Grid span lookup for lists wrapped in HeaderViewRecyclerAdapter, so fixed rows fill a whole grid
 * line.
 */
package com.branodor.hospital.base.base.core;

import android.support.v7.widget.GridLayoutManager;

import com.branodor.hospital.base.base.adapter.HeaderViewRecyclerAdapter;

public class RecyclerViewHelper {
    /**
     * lets header and footer items span the whole line, other items take one span
     */
    public static class MergedIntoLineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private HeaderViewRecyclerAdapter adapter;
        private GridLayoutManager layoutManager;

        public MergedIntoLineSpanSizeLookup() {
        }

        public MergedIntoLineSpanSizeLookup(HeaderViewRecyclerAdapter adapter, GridLayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
        }

        @Override
        public int getSpanSize(int position) {
            // Header and footer positions take the layout manager's full span count and other rows
            // one span; with no adapter, as after the no-argument constructor, every row takes one
            // span.
            return adapter != null &&
                    ((adapter.hasHeaders() && adapter.isHeaderPosition(position)) || (adapter
                            .hasFooters() && adapter.isFooterPosition(position)))
                    ? layoutManager.getSpanCount() :1;
        }
    }
}
