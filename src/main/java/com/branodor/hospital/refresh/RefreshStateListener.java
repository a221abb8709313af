package com.branodor.hospital.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Reports header and footer state changes of the refresh layout separately.
 * The header change is a pull to refresh and the footer change a load-more; screens use either
 * pair of names, and the first pair hands on to the second.
 */
public interface RefreshStateListener{
    default void onHeaderStateChanged(RefreshLayout newState) { onRefresh(newState); }
    default void onFooterStateChanged(RefreshLayout newState) { onLoadMore(newState); }
    default void onRefresh(RefreshLayout refreshLayout) { }
    default void onLoadMore(RefreshLayout refreshLayout) { }
}
