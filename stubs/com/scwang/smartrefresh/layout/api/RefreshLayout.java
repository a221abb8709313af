// Stand-in for SmartRefreshLayout api.RefreshLayout: the layout as its listeners see it (same type as a.j).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;

public interface RefreshLayout extends j {
}
