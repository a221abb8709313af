/*
 * Builds the three-tab consultation screen: a tab bar and a ViewPager showing the waiting,
 * in-progress and finished consultation fragments. Each TabItem carries a title string and its
 * fragment. The one tabItems list feeds both the tab bar and the pager adapter, so tab index i and
 * page i name the same fragment. Two listeners keep them in step: picking a tab moves the pager,
 * and swiping to a page selects its tab.
 */
package com.branodor.hospital.function.imagechat.imagechatmain;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.adapter.ConsultPagerAdapter;
import com.branodor.hospital.common.model.TabItem;
import com.branodor.hospital.function.imagechat.consultdonelist.ConsultDoneListFragment;
import com.branodor.hospital.function.imagechat.consultinglist.ConsultingListFragment;
import com.branodor.hospital.function.imagechat.waitinglist.WaitingListFragment;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;

public class MainConsultUiView extends BaseUiView {

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<CustomTabEntity> tabItems;
    private ConsultPagerAdapter pagerAdapter;

    public MainConsultUiView(Context context) {
        super(context);
    }

    public MainConsultUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainConsultUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        // The order of the three adds fixes the indexes: 0 is waiting, 1 is consulting and 2 is
        // done.
        tabItems = new ArrayList<>();
        tabLayout = findViewById(R.id.consult_main_select_tab);
        viewPager = findViewById(R.id.consult_main_viewpager);
        tabItems.add(new TabItem(getActivity().getString(R.string.waiting_consult), 0, 0, WaitingListFragment.newInstance()));
        tabItems.add(new TabItem(getActivity().getString(R.string.consulting), 0, 0, ConsultingListFragment.newInstance()));
        tabItems.add(new TabItem(getActivity().getString(R.string.consult_done), 0, 0, ConsultDoneListFragment.newInstance()));
        tabLayout.setTabData(tabItems);
        // Built from the same list as the tab bar, so the page count equals the tab count, three
        // here; changing tabs means changing tabItems before both uses.
        pagerAdapter = new ConsultPagerAdapter(getFragmentActivity().getSupportFragmentManager(), getActivity().getApplicationContext(), tabItems);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // The tab index is used directly as the page index, which holds because both come
                // from tabItems.
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors the tab listener so that a swipe also moves the highlighted tab.
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutRes() {
        // This layout must hold the consult_main_select_tab and consult_main_viewpager views that
        // onCreateView looks up.
        return R.layout.mainconsult_activity_layout;
    }
}
