package com.branodor.hospital.refresh;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Reports header and footer state changes of the refresh layout separately.
 */
public interface RefreshStateListener{
    void onHeaderStateChanged(j newState);
    void onFooterStateChanged(j newState);
}
