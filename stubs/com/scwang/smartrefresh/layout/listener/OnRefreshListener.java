// Stand-in for SmartRefreshLayout listener.OnRefreshListener: called when the user pulls down to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.d;

public interface OnRefreshListener extends d {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(j refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
