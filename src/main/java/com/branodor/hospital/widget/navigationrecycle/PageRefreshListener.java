/*
 * Fired on a page's pull-to-refresh, with that page's layout and its config key.
 */
package com.branodor.hospital.widget.navigationrecycle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface PageRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout, int type);
}
