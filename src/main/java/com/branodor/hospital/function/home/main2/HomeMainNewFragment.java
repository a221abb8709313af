/*
 * Home tab fragment that connects one HomePresenter to a HomeMainNewUiView. It routes menu taps by
 * entry title to feature activities and loads the menu set for the stored login role. It reloads
 * the personal-center data on pull-to-refresh and when the activity is created, and it checks for
 * an app update. Presenter results come back through the HomeView callbacks, which write into
 * uiView, so those callbacks depend on createViewLifecycle having already created it.
 */
package com.branodor.hospital.function.home.main2;

import android.os.Bundle;
import android.text.TextUtils;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.admin.checkapplylist.CheckListActivity;
import com.branodor.hospital.function.admin.stopmedicallist.CheckStopMedicalListActivity;
import com.branodor.hospital.function.datastatistics.DataStatisticsActivity;
import com.branodor.hospital.function.imagechat.imagechatmain.MainConsultActivity;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.branodor.hospital.function.pmanager.PatientManagmentActivity;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListActivity;
import com.branodor.hospital.function.schedule.schedule.ScheduleActivity;
import com.branodor.hospital.function.schedule.stopmedicallist.StopMedicalListActivity;
import com.branodor.hospital.function.templatemanager.templatemain.TemplateMainActivity;
import com.branodor.hospital.function.writecheck.checklist.NewCheckListActivity;
import com.branodor.hospital.function.writerecipe.recipelist.WriteRecipeListActivity;
import com.branodor.hospital.function.writetest.testlist.WriteExamListActivity;
import com.scwang.smartrefresh.layout.a.j;

import java.util.List;

public class HomeMainNewFragment extends BaseFragment implements HomeView {

    /**
     * Created with the fragment, so it is non-null in every lifecycle callback. It is the only
     * presenter handed to the base class.
     */
    private HomePresenter presenter = new HomePresenter();
    private HomeMainNewUiView uiView;

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    /** 当前 Fragment 所需的 Presenter **/
    protected HomePresenter[] getPresenters() {
        return new HomePresenter[]{presenter};
    }


    /**
     * Returns the UI view built in createViewLifecycle; until that runs, the result is null.
     */
    @Override
    public ViewLifecycle getViewLifecycle() {
        return getUiView();
    }

    public HomeMainNewUiView getUiView() {
        return uiView;
    }

    /**
     * Builds the UI view and installs the listener that turns menu taps and refreshes into
     * navigation and presenter calls.
     */
    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new HomeMainNewUiView(getContext());
        uiView.setListener(new HomeMainNewUiView.MenuActionListener() {
            @Override
            public void onMenuClick(int groupPos, int adapterMenuPos, String title) {
                // Entries with a null or empty title are ignored. Titles that match none of the
                // labels below also do nothing.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                if (title.equals("线上门诊")) {
                    openActivity(MainActivity.class);
                } else if (title.equals("图文咨询")) {
                    openActivity(MainConsultActivity.class);
                } else if (title.equals("检查申请单")) {
                    // The three order-writing entries do not use a plain openActivity. Each opens
                    // its list screen with a fresh WaitDetailsNetResult flagged by setFrom(true),
                    // so the target receives a result object carrying that flag.
                    WaitDetailsNetResult detailsNetResult = new WaitDetailsNetResult();
                    detailsNetResult.setFrom(true);
                    WriteExamListActivity
                        .toThisActivity(getActivity(), WriteExamListActivity.class,
                            detailsNetResult);
                } else if (title.equals("检验申请单")) {
                    WaitDetailsNetResult detailsNetResult = new WaitDetailsNetResult();
                    detailsNetResult.setFrom(true);
                    NewCheckListActivity
                        .toThisActivity(getActivity(), NewCheckListActivity.class,
                            detailsNetResult);
                } else if (title.equals("电子处方")) {
                    WaitDetailsNetResult detailsNetResult = new WaitDetailsNetResult();
                    detailsNetResult.setFrom(true);
                    WriteRecipeListActivity
                        .toThisActivity(getActivity(), WriteRecipeListActivity.class,
                            detailsNetResult);
                } else if (title.equals("患者管理")) {
                    openActivity(PatientManagmentActivity.class);
                } else if (title.equals("门诊排班")) {
                    openActivity(ScheduleActivity.class);
                } else if (title.equals("出诊申请")) {
                    openActivity(ApplyListActivity.class);
                } else if (title.equals("停诊申请")) {
                    openActivity(StopMedicalListActivity.class);
                } else if (title.equals("排班审核")) {
                    openActivity(CheckListActivity.class);
                } else if (title.equals("停诊审核")) {
                    openActivity(CheckStopMedicalListActivity.class);
                } else if (title.equals("模板管理")) {
                    openActivity(TemplateMainActivity.class);
                }else if (title.equals("业务统计")) {
                    openActivity(DataStatisticsActivity.class);
                }else if (title.equals("审方")) {
                }
            }

            @Override
            public void onRefresh2(j refresh) {
                // A pull-to-refresh reloads only the personal-center data; the menus are not
                // fetched again.
                presenter.loadPersonalCenter();
            }
        });
        return uiView;
    }

    /**
     * Menus are loaded only when a login record with a non-null role is stored. The update check
     * in loadData runs either way.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        AppLoginTable loginTable = AppLoginTable.getFromDb();
        if (loginTable != null) {
            LoginRole role = loginTable.getRole();
            if (role != null) {
                presenter.loadMenus(role);
            }
        }
        loadData();
    }

    @Override
    public void showMenus(List<MenuGroup> menuGroups, LoginRole role) {
        // Replaces the menu list's data with the groups from the presenter.
        uiView.getRefresh().setData(menuGroups);
    }

    @Override
    public void showPersonCenter(PersonCenterNetResult result) {
        // Forwards the result to the UI view, which fills the header counters.
        uiView.bindPersonCenter(result);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the personal-center data once the hosting activity exists; the same load also
        // runs on each refresh.
        presenter.loadPersonalCenter();
    }

    private void loadData() {
        presenter.checkAppUpdate();
    }

}
