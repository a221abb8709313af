/*
 * Holds what one tab needs: the fragment shown in the container, and the title and the normal and
 * selected icon resources used to build its button.
 */
package com.branodor.hospital.base.base.activity.fragmentlist;

import android.support.v4.app.Fragment;

public class TabInfo {
    public Fragment fragment;
    public String title;
    public int iconRes;
    public int selectedIconRes;

    public TabInfo() {
    }

    public TabInfo(Fragment fragment, String title, int iconRes, int selectedIconRes) {
        this.fragment = fragment;
        this.title = title;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
    }
}
