/*
 * Runs the two requests of the HIS binding step. bindAccount sends the phone, app password, HIS
 * user id and HIS password to the real-register endpoint. Any successful reply, whatever its
 * content, then starts loginDoctor with the same phone and password. loginDoctor clears the stored
 * login rows and logs in. On a complete reply it saves the token and a new login row before
 * calling the view, so the view may read AppLoginTable only from onLoginSuccess.
 */
package com.branodor.hospital.function.login.bindhisaccount;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.LoginNetResult;

import java.util.HashMap;

import org.litepal.LitePal;

public class BindHisAccountPresenter extends BaseListPresenter<BindHisAccountView> {

    public void bindAccount(String phone, String password, String hisUserId, String doctorPwd){
        AbsNetManager.getCommonNet("/api/doctorTreatment/user/realRegister")
                .a(getActivity())
                .a(CommonNetResult.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        params.put("hisUserId", hisUserId);
                        params.put("doctorPwd", doctorPwd);
                        params.put("phone", phone);
                        params.put("password", password);
                    }
                }).a(new RequestCallback2() {

            @Override
            public void onSuccess(RequestInfo requestInfo, Object result) {
                handleResult(requestInfo,(CommonNetResult) result);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(RequestInfo reqInfo, CommonNetResult result) {
                // The registration phone number is used as the login username, and the app
                // password as the login password.
                loginDoctor(phone, password);
                e.a("绑定成功");
            }

            @Override
            public void onFailure(String msg, String code) {
                e.a(msg);
            }
        });
    }

    public void loginDoctor(String username, String password) {
        // Deleted before the request, so afterwards at most one login row exists, the new one. If
        // the login fails or returns incomplete data, the table stays empty.
        LitePal.deleteAll(AppLoginTable.class);
        AbsNetManager.getCommonNet("/api/doctorTreatment/user/doctorLogin")
                .a(getActivity())
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        params.put("username", username);
                        params.put("password", password);
                    }
                })
                .a(LoginNetResult.class).a(new RequestCallback2() {

            @Override
            public void onSuccess(RequestInfo requestInfo, Object result) {
                handleResult(requestInfo,(LoginNetResult) result);
            }

            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(RequestInfo reqInfo, LoginNetResult result) {
                // All four parts must be non-null, and the user's name is read on the next lines.
                // If any part is missing, the login counts as failed and the view is never called.
                if (result != null && result.getData() != null && result.getData().getRoleList() != null && result.getData().getUser() != null) {
                    // The token goes under the key app_token in the PREFERENCE_HYKD preferences.
                    PreferenceHelper.getPreferences("PREFERENCE_HYKD").putString2("app_token", result.getToken()).commit();
                    // Saved with the user's name and the password typed at registration, before
                    // onLoginSuccess reads the row back from the database.
                    AppLoginTable.save(result, result.getData().getUser().getName(), password);
                    getView().onLoginSuccess();
                } else {
                    e.a("获取数据空，登录失败");
                }
            }

            @Override
            public void onFailure(String msg, String code) {
                // Login failures are routed through the view's showToast, while bind failures
                // above go to e.a directly.
                getView().showToast(msg);
            }
        });
    }
}
