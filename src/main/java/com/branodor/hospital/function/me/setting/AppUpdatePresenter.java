/*
 * Asks the server for the newest app version and then either starts an in-app download or tells
 * the user there is nothing new. checkUpdate builds a request to the version endpoint and sends
 * the installed version as a parameter. The network layer parses the reply as AppUpdateResult and
 * hands it to handleResult on success. Failures pass their message to e.a, except code "204",
 * which stays silent. The request uses getActivity() as its context, so the presenter has to be
 * attached to an activity before checkUpdate runs.
 */
package com.branodor.hospital.function.me.setting;

import com.blankj.utilcode.util.b;
import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.AppUpdater;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AppUpdateResult;

import java.util.HashMap;

/**
 * The plain MvpView type argument means this presenter calls back into no view interface of its
 * own; all feedback goes through e.a or AppUpdater.
 */
public class AppUpdatePresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {


    /**
     * app更新
     */
    public void checkUpdate() {
        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/getNewAppVersion")
                .setContext(this.getActivity())
                .setResultType(AppUpdateResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams httpParams) {
                        // type is always the fixed string "0"; b.c() is turned into text because
                        // the params map only holds strings.
                        params.put("type", "0");
                        params.put("version", b.c() + "");
                    }
                }).request(new RequestCallback2() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, Object o) {
                // The cast relies on setResultType(AppUpdateResult.class) above, which makes the
                // parsed body an AppUpdateResult.
                handleResult(requestInfo, (AppUpdateResult) o);
            }

            @Override
            public void onFailure(String errorMessage, String code) {
                // A "204" failure produces no message at all. Every other failure code forwards
                // errorMessage to e.a.
                if (!"204".equals(code)) {
                    e.a(errorMessage);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void handleResult(RequestInfo requestInfo, AppUpdateResult result) {

        // A non-null data object means a release to install: its version, size and download URL go
        // to AppUpdater with the fixed file name "zs2y.apk". Null data shows "already the latest
        // version" instead.
        if (result.getData() != null) {
            AppUpdater.startUpdate(getActivity(), result.getData().getVersion(),
                    result.getData().getVersionSize(), result.getData().getDownloadUrl(),"zs2y.apk");
        } else {
            e.a("已经是最新版本");
        }

    }
}
