// Stand-in for SmartRefreshLayout listener.OnLoadMoreListener: called when the user pulls up to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.b;

public interface OnLoadMoreListener extends b {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(j refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
