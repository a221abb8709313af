// Stand-in for SmartRefreshLayout listener.OnRefreshListener under its obfuscated name b.d (a_ = onRefresh).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    default void a_(j refreshLayout) {
        onRefresh(refreshLayout);
    }

    default void onRefresh(j refreshLayout) {
    }
}
