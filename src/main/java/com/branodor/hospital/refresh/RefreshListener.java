/*
 * Callback that receives the SmartRefreshLayout whose refresh it handles.
 */
package com.branodor.hospital.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface RefreshListener{
    void onRefresh(SmartRefreshLayout refreshLayout);
}
