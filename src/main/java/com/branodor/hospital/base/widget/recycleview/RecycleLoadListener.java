package com.branodor.hospital.base.widget.recycleview;

/**
 * LoadMoreListener under the name older lists use.
 */
public interface RecycleLoadListener extends LoadMoreListener {
}
