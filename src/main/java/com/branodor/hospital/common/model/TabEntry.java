/*
 * Holds one tab's title, selected and unselected icon ids, and a Fragment. The three
 * CustomTabEntity getters feed the tab widget, and getFragment hands the page to the caller.
 */
package com.branodor.hospital.common.model;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntry implements CustomTabEntity {
    private int selectedIcon;
    private int unselectedIcon;
    private String title;
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Every value is set here and there are no setters, so changing a tab means building a new
     * TabEntry.
     */
    public TabEntry(String title, int selectedIcon, int unselectedIcon, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }
    @Override
    public String getTabTitle() {
        return title;
    }
    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }
    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
