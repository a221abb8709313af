package com.branodor.hospital.base.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.branodor.hospital.base.base.core.ItemListeners;

import java.util.List;

public abstract class BaseFragmentStatePagerAdapter<T> extends FragmentStatePagerAdapter implements ItemListeners<T> {
    private List<T> items;
    private Context context;


    public BaseFragmentStatePagerAdapter(FragmentManager fm, Context context, List<T> items) {
        super(fm);
        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        // A null item list counts as empty, so the pager shows zero pages instead of throwing.
        return isEmpty2() ? 0 : getItems().size();
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isEmpty2() {
        return getItems() == null || getItems().isEmpty();
    }

    @Override
    public Fragment getItem(int position) {
        // With a null or empty list the item passed on is null, so createFragment must accept a
        // null item.
        return createFragment(isEmpty2() ? null : getItems().get(position), position);
    }

    /**
     * @param item     item at the position, or null when there are no items
     * @param position position of the page
     * @return fragment shown for the page
     */
    public abstract Fragment createFragment(T item, int position);
}
