/*
 * Fired when a page's list reaches its end. It receives the page's config key, which equals that
 * page's viewType.
 */
package com.branodor.hospital.widget.navigationrecycle;

public interface OnLoadMoreListener {
    void onLoadMore(int type);
}
