/*
 * Backs a tabbed ViewPager with fragments: each page's fragment comes from the TabItem at that
 * position, and every page is reported as changed.
 */
package com.branodor.hospital.common.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.branodor.hospital.base.base.adapter.BaseFragmentStatePagerAdapter;
import com.branodor.hospital.common.model.TabItem;

import java.util.List;

public class ConsultPagerAdapter extends BaseFragmentStatePagerAdapter<CustomTabEntity>
{
    public ConsultPagerAdapter(FragmentManager fm, Context context, List<CustomTabEntity> data)
    {
        super(fm, context, data);
    }

    @Override
    public Fragment createFragment(CustomTabEntity data, int position)
    {
        // Every entry must be a TabItem; any other CustomTabEntity throws ClassCastException.
        return ((TabItem) data).getFragment();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate each page instead of
        // keeping the old fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
