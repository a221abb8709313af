package com.branodor.hospital.widget.navigationrecycle;

/**
 * One page under the name older screens use: its kind is given as type, which
 * NavigationRecycleView.setInitData copies into viewType.
 */
public class NavigationGroup<T> extends PageData<T> {
    public int type;
}
