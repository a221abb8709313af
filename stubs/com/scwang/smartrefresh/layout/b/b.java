// Stand-in for SmartRefreshLayout listener.OnLoadMoreListener under its obfuscated name b.b.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface b {
    void onLoadMore(j refreshLayout);
}
