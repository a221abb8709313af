/*
 * Builds the home screen's role-specific menu and loads the data behind it from the server.
 * loadMenus fills fixed groups of MenuEntry objects for Doctor, Checker or Manager and hands them,
 * with the role, to HomeView.showMenus. loadPersonalCenter posts the logged-in user's id and first
 * role code, shows the reply through the view, and saves its orgCode in preferences.
 * checkAppUpdate posts a type and a version value and, when the reply carries data, starts
 * AppUpdater with its version, size, download URL and intro. Both requests ignore failures whose
 * error code is "204".
 */
package com.branodor.hospital.function.home.main2;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.AppUpdater;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AppUpdateResult;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BaseListPresenter<HomeView> {
    /**
     * Set in loadPersonalCenter and read later by that request's success callback, so the callback
     * relies on loadPersonalCenter having set it first.
     */
    private PreferenceHelper preferences;

    /**
     * Any role other than the three handled, including null, falls through every branch and shows
     * an empty group list. Indexes are numbered from 0 within each group, not across groups: for
     * Doctor the seven treatment entries get 0 to 6 and the three clinic-management entries get 0
     * to 2.
     */
    public void loadMenus(LoginRole role) {
        List<MenuGroup> groupList = new ArrayList<>();
        if(role == LoginRole.Doctor) {
            List<MenuEntry> entries = new ArrayList<>();
            entries.add(new MenuEntry("线上门诊", R.drawable.home_xsmz_icon));
            entries.add(new MenuEntry("图文咨询", R.drawable.home_twzx_icon));
            entries.add(new MenuEntry("检查申请单", R.drawable.home_jcsqd_icon));
            entries.add(new MenuEntry("检验申请单", R.drawable.home_jysqd_icon));
            entries.add(new MenuEntry("电子处方", R.drawable.home_dzcf_icon));
            entries.add(new MenuEntry("患者管理", R.drawable.home_hzgl_icon));
            entries.add(new MenuEntry("模板管理", R.drawable.home_mbgl_icon));
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).index = i;
            }
            groupList.add(new MenuGroup("诊疗", entries));
            // Reassigning entries starts a new list, and the first group keeps its own reference
            // to the earlier one.
            entries = new ArrayList<>();
            entries.add(new MenuEntry("门诊排班", R.drawable.home_mzpb_icon));
            entries.add(new MenuEntry("出诊申请", R.drawable.home_czsq_icon));
            entries.add(new MenuEntry("停诊申请", R.drawable.home_tzsq_icon));
            groupList.add(new MenuGroup("门诊管理", entries));
            // Numbering after the group is added still works because MenuGroup stores this same
            // list rather than a copy.
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).index = i;
            }
        }else if(role == LoginRole.Checker) {
            List<MenuEntry> entries = new ArrayList<>();
            entries.add(new MenuEntry("审方", R.drawable.home_sf_icon));
            groupList.add(new MenuGroup("药事事宜", entries));
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).index = i;
            }
        }else if(role == LoginRole.Manager) {
            List<MenuEntry> entries = new ArrayList<>();
            entries.add(new MenuEntry("排班审核", R.drawable.home_pbsh_icon));
            entries.add(new MenuEntry("停诊审核", R.drawable.home_tzsh_icon));
            groupList.add(new MenuGroup("门诊管理", entries));
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).index = i;
            }
            entries = new ArrayList<>();
            entries.add(new MenuEntry("业务统计", R.drawable.home_ywtj_icon));
            groupList.add(new MenuGroup("运营", entries));
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).index = i;
            }
        }
        // Reached on every path, so the view always receives a list, possibly an empty one.
        getView().showMenus(groupList, role);

    }

    public void loadPersonalCenter() {
        final AppLoginTable loginInfo = AppLoginTable.getFromDb();
        // Kept in the field because the anonymous callback below writes to it when the reply
        // arrives.
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        AbsNetManager.getCommonNet("/api/doctorTreatment/user/personalCenter")
                .setActivity(getFragment().getActivity())
                .setResultClass(PersonCenterNetResult.class)
                .showLoading(false)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams data) {
                        // With no stored login, the request goes out without hisUserId and
                        // roleCode.
                        if (loginInfo != null) {
                            params.put("hisUserId", loginInfo.getUsername());
                            // Only the first role in the stored role list is sent.
                            params.put("roleCode", loginInfo.getRoleList().get(0));
                        }
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        // The cast relies on PersonCenterNetResult being the result class set
                        // above.
                        onPersonCenterResult(info, (PersonCenterNetResult) result);
                    }

                    public void onPersonCenterResult(RequestInfo info, PersonCenterNetResult result) {
                        getView().showPersonCenter(result);
                        // orgCode is saved under "quick_reply" only when it is non-empty, so an
                        // empty value leaves any earlier saved value in place.
                        if( !TextUtils.isEmpty(result.getData().getOrgCode()) ) {
                            preferences.putString2("quick_reply", result.getData().getOrgCode()).commit();
                        }
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // Error code "204" is dropped silently, and every other failure message is
                        // passed to the utility call below.
                        if (!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }
                });
    }

    /**
     * Unlike loadPersonalCenter, this request does not call showLoading(false).
     */
    public void checkAppUpdate() {
        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/getNewAppVersion")
                .setActivity(getFragment().getActivity())
                .setResultClass(AppUpdateResult.class)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams data) {
                        params.put("type", "0");
                        // Concatenating with an empty string turns the returned value into the
                        // String that the params map needs.
                        params.put("version", com.blankj.utilcode.util.b.c() + "");
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        onUpdateResult(info, (AppUpdateResult) result);
                    }

                    public void onUpdateResult(RequestInfo info, AppUpdateResult result) {
                        // With null data, nothing is started.
                        if (result.getData() != null) {
                            AppUpdater.startUpdate(getFragment().getActivity(),
                                    result.getData().getVersion(),
                                    result.getData().getVersionSize(),
                                    result.getData().getDownloadUrl(),
                                    result.getData().getVersionIntro());
                        }
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // Same rule as the personal-center request: "204" is ignored.
                        if (!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }
                });
    }
}
