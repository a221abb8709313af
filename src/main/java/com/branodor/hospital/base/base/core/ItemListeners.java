package com.branodor.hospital.base.base.core;

import android.view.View;

/**
 * Groups the item callbacks. Each callback receives the item, the view that was clicked and its
 * adapter position.
 */
public interface ItemListeners<K> {
    interface ItemClickListener<K>{
        /**
         * called when item is clicked
         * @param view clicked item
         * @param position position of item in adapter
         */
        void onItemClick(K item, View view, int position);
    }
    interface ItemLongClickListener<K>{
        /**
         * called when item is long-clicked
         * @param view long-clicked item
         * @param position position of item in adapter
         * @return true if processed, else false
         */
        boolean onItemLongClick(K item, View view, int position);
    }

}
