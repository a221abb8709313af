/*
 * Callback run when the adapter requests more rows at the end of the list.
 */
package com.branodor.hospital.base.widget.recycleview;

public interface LoadMoreListener {
    void onLoadMore();
}
