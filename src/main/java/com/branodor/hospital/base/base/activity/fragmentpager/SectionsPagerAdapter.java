/*
 * Supplies a list of PageItem fragments to a ViewPager. The constructor stores each page's title
 * in its fragment's arguments under "title" and keeps the fragments in order. getPageTitle reads
 * the title back from there.
 */
package com.branodor.hospital.base.base.activity.fragmentpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionsPagerAdapter extends MyFragmentStatePagerAdapter {
    /**
     * True only while notifyDataSetChanged is running.
     */
    private boolean notifying = false;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fragmentManager, List<PageItem> pages) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        fragments.clear();
        for (PageItem page : pages){
            Bundle b = page.fragment.getArguments();
            // An existing argument bundle is reused, so the values already in it are kept.
            boolean hadArguments = b != null;
            if (!hadArguments) {
                b = new Bundle();
            }
            b.putString("title", page.title);
            // This adds the title to the fragment's existing arguments. getFragmentTitle reads "title" back
            // from them.
            if (!hadArguments) {
                page.fragment.setArguments(b);
            }
            fragments.add(page.fragment);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for any position at or past the end of the list.
        return fragments != null && position < fragments.size() ? fragments.get(position) : null;
    }

    public String getFragmentTitle(int position) {
        // Relies on the constructor having given every fragment a "title" argument.
        return fragments.get(position).getArguments().getString("title");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getFragmentTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    // Pages are never destroyed, not even while notifying.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (notifying) {
        }

    }

    @Override
    public void notifyDataSetChanged() {
        // notifying is raised only for the length of the super call.
        notifying = true;
        super.notifyDataSetChanged();
        notifying = false;
    }
}
