/*
 * Pager adapter whose pages come from KeyValue items: the key is the tab title, and the page is
 * built by an optional creator or else taken from the value when that value is a Fragment.
 */
package com.branodor.hospital.base.base.adapter;

import android.support.v4.app.Fragment;

import com.branodor.hospital.base.base.core.FragmentFactory;
import com.branodor.hospital.base.model.KeyValue;
import com.branodor.hospital.base.util.LoggerUtils;

public class TabPagerAdapter extends BaseFragmentStatePagerAdapter<KeyValue> {
    private final static String TAG = TabPagerAdapter.class.getSimpleName();

    private int pendingRefreshes;
    @Override
    public void notifyDataSetChanged() {
        // Each current page will answer POSITION_NONE once, so with 3 pages the next 3
        // getItemPosition calls make the pager rebuild them.
        this.pendingRefreshes=getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        int pos;
        if(pendingRefreshes>0){
            pendingRefreshes--;
            pos = POSITION_NONE;
        }else {
            pos = super.getItemPosition(object);
        }
        return pos;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getItems().get(position).getKey();
    }

    protected TabPagerAdapter() {
        super(null, null,null);
    }

    /**
     * optional factory; when null, the item's value is used as the fragment
     */
    private FragmentFactory.Creator creator;

    @Override
    public Fragment createFragment(KeyValue item, int position) {
        if (creator != null) return creator.create(item, position);
        Object o = item.getValue();
        Fragment fragment;
        if (o instanceof Fragment) {
            fragment = (Fragment) o;
        } else {
            // Values that are not fragments fall back to a blank Fragment, so the pager still has
            // a page to show.
            LoggerUtils.warn(TAG, "TabPagerOperation is null");
            fragment = new Fragment();
        }
        return fragment;
    }

}
