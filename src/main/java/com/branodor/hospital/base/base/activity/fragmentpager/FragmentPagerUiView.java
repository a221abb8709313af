/*
 * Shows a ViewPager under a SlidingTabLayout strip from fragmentpageractivity_activity_layout.
 * setIndicator stores a TabStyle and applies its colors and sizes to the strip. setFragmentList
 * builds a SectionsPagerAdapter from the pages and binds the pager and strip to it, so
 * setFragmentManager must be called first.
 */
package com.branodor.hospital.base.base.activity.fragmentpager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;
import com.branodor.hospital.base.R;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.DensityUtils;

import java.util.List;

public class FragmentPagerUiView extends BaseUiView {

    private ViewPager viewPager;
    private SlidingTabLayout indicator;

    private TabStyle style;

    private FragmentManager fragmentManager;
    private SectionsPagerAdapter adapter;

    public FragmentPagerUiView setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public FragmentPagerUiView(Context context) {
        super(context);
    }

    public FragmentPagerUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentPagerUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        indicator = (SlidingTabLayout) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt when swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragmentpageractivity_activity_layout;
    }

    public SlidingTabLayout getIndicator() {
        return indicator;
    }

    public ViewPager getViewpager() {
        return viewPager;
    }

    public void setIndicator(TabStyle style) {
        this.style = style;
        // Before onCreateView has found the strip, the style is only stored.
        if(indicator == null){
            return;
        }
        indicator.setTabSpaceEqual(false);
        indicator.setTextAllCaps(true);
        // TabStyle sizes are in pixels; DensityUtils turns them into sp for the text and dp for
        // the indicator sizes.
        indicator.setTextsize(DensityUtils.pxToSp(this.style.textSize));
        indicator.setTextSelectColor(this.style.textSelectedColor);
        indicator.setTextUnselectColor(this.style.textUnselectedColor);
        indicator.setIndicatorColor(this.style.indicatorColor);
        indicator.setIndicatorHeight(DensityUtils.pxToDp(this.style.indicatorHeight));
        // The indicator width and tab padding are fixed at mm2px(200) and mm2px(30) and do not
        // come from the style.
        indicator.setIndicatorWidth(DensityUtils.pxToDp(mm2px(200)));
        indicator.setTabPadding(DensityUtils.pxToDp(mm2px(30)));
    }

    public void setFragmentList(List<PageItem> pages) {
        // Without pages or a FragmentManager the existing adapter stays in place.
        if (pages == null || fragmentManager == null) {
            return;
        }
        adapter = new SectionsPagerAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);
        // Binding the strip after setAdapter lets it build one tab per page, titled from the
        // adapter's getPageTitle.
        indicator.setViewPager(viewPager);
    }
}
