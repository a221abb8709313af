/*
 * Builds a two-tab screen whose CommonTabLayout and ViewPager stay in sync. onCreateView finds the
 * views, wires the back container to finish the activity, and creates the empty tab list. setData
 * then adds a visit-record tab and a consultation-record tab, each a fragment made from the same
 * wait details, and attaches the pager adapter. Tapping a tab moves the pager, and swiping a page
 * moves the tab highlight.
 */
package com.branodor.hospital.function.pastseedoctor.pastmain;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.adapter.PastSeePagerAdapter;
import com.branodor.hospital.common.model.TabEntry;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.pastseedoctor.pastconsult.PastConsutListFragment;
import com.branodor.hospital.function.pastseedoctor.pastseedoc.PastSeeDocListFragment;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;

public class MedicalHisUiView extends BaseUiView {

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<CustomTabEntity> tabs;
    private PastSeePagerAdapter pagerAdapter;
    private FrameLayout backContainer;

    public MedicalHisUiView(Context context) {
        super(context);
    }

    public MedicalHisUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicalHisUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after onCreateView, which creates tabs and finds tabLayout and viewPager. Each call
     * appends two more entries to tabs.
     */
    public void setData(WaitDetailsNetResult action_data) {
        // The add order fixes positions: 0 is the visit list and 1 is the consult list. The
        // adapter gets the same tabs list, so tab positions and page positions line up.
        tabs.add(new TabEntry(getActivity().getString(R.string.see_record), 0, 0, PastSeeDocListFragment.newInstance(action_data)));
        tabs.add(new TabEntry(getActivity().getString(R.string.consult_record), 0, 0, PastConsutListFragment.newInstance(action_data)));
        tabLayout.setTabData(tabs);
        pagerAdapter = new PastSeePagerAdapter(getFragmentActivity().getSupportFragmentManager(), getActivity().getApplicationContext(), tabs);
        viewPager.setAdapter(pagerAdapter);
        //设置TabLayout的监听器
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index and page index are the same number because both come from the shared
                // tabs list.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //添加ViewPager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes between pages instead of
                // tapping a tab.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreateView() {
        //找view, 初始化数据
        tabLayout = (CommonTabLayout) findViewById(R.id.past_see_doc_select_tab);
        viewPager = (ViewPager) findViewById(R.id.past_see_doc_viewpager);
        backContainer = (FrameLayout) findViewById(com.netease.nim.uikit.R.id.back_container);
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Created here, before setData can add to it. setData adds tabs only when the activity has
        // wait details.
        tabs = new ArrayList<>();
    }

    //加载布局文件
    @Override
    public int getLayoutRes() {
        return R.layout.medicalhis_activity_layout;
    }
}
