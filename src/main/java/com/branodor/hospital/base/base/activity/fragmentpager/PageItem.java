/*
 * Pairs a fragment with the title its pager tab shows.
 */
package com.branodor.hospital.base.base.activity.fragmentpager;

import android.support.v4.app.Fragment;

public class PageItem {
    public String title;
    public Fragment fragment;
}
