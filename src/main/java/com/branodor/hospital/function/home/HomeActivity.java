/*
 * Home screen activity that builds three tabs, applies a dark full-screen style after creation,
 * and exits only on a second back press within two seconds.
 */
package com.branodor.hospital.function.home;

import android.os.Bundle;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.fragmentlist.FragmentListActivity;
import com.branodor.hospital.base.base.activity.fragmentlist.TabInfo;
import com.branodor.hospital.function.home.main2.HomeMainNewFragment;
import com.branodor.hospital.function.home.mycenter.MyCenterFragment;
import com.branodor.hospital.function.home.noticemessagelist.NoticeMessageFragment;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends FragmentListActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at 0, so
     * the first press always prompts.
     */
    private long lastBackTime = 0;

    @Override
    protected List<TabInfo> createTabs() {
        // Tabs are added in the order home, messages, personal center. Each pairs a fragment and a
        // label with two drawables.
        List<TabInfo> tabInfoList = new ArrayList<>();
        TabInfo tab1 = new TabInfo(new HomeMainNewFragment(), "首页",
            R.drawable.tab_main_one, R.drawable.tab_main_two);
        TabInfo tab2 = new TabInfo(new NoticeMessageFragment(), "消息",
            R.drawable.tab_mssage_one, R.drawable.tab_message_two);
        TabInfo tab3 = new TabInfo(new MyCenterFragment(), "个人中心",
            R.drawable.tab_mecenter_one, R.drawable.tab_mecenter_two);
        tabInfoList.add(tab1);
        tabInfoList.add(tab2);
        tabInfoList.add(tab3);
        return tabInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDarkFullScreen();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms with lastBackTime 0 prompts and stores 10000. A press at
        // 11500 (gap 1500) finishes. A press at 12000 also finishes, because the gap must exceed
        // 2000 to prompt again.
        long currentTime = System.currentTimeMillis();
        // 短时间内连续按返回
        if (currentTime - lastBackTime > 2000) {
            e.a("再次点击返回退出应用");
            lastBackTime = currentTime;
        } else {
            finish();
        }
    }
}
