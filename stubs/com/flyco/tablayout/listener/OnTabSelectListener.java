// Stand-in for FlycoTabLayout listener.OnTabSelectListener: tab taps of CommonTabLayout.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
