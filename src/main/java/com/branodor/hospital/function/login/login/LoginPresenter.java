/*
 * Sends the username and password to the doctor login endpoint and, on a complete response, stores
 * the token, prescription permission and login row before telling the view to navigate. The login
 * table is emptied before each request, so a failed or incomplete response leaves no stored login
 * for LoginActivity's automatic login. Server failure messages go to the view's showMessage.
 */
package com.branodor.hospital.function.login.login;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.LoginNetResult;

import java.util.HashMap;

import org.litepal.LitePal;

public class LoginPresenter extends BaseListPresenter<LoginView> {


    public void login(final String username, final String password) {
        // Cleared before the request, so if it fails or returns incomplete data the table stays
        // empty and LoginActivity finds no row to auto-fill.
        LitePal.deleteAll(AppLoginTable.class); // 删除登录表
        AbsNetManager.getCommonNet("/api/doctorTreatment/user/doctorLogin")
                .a(getActivity())
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams postParams) {
                        params.put("username", username);
                        params.put("password", password);
                    }
                })
                .a(LoginNetResult.class)
                .a(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object data) {
                        handleLoginResult(requestInfo, (LoginNetResult) data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Success needs the data, its role list and its user all present; if any is
                    // missing, a failure message is passed to e.a and the view is never told to
                    // navigate.
                    public void handleLoginResult(RequestInfo req, LoginNetResult resultModel) {
                        if (resultModel != null && resultModel.getData() != null && resultModel.getData().getRoleList() != null
                                && resultModel.getData().getUser() != null) {
                            // 登录成功
                            PreferenceHelper preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
                            preferences.putString2("app_token", resultModel.getToken()).commit();// 保存Token
                            // 设置处方权限
                            preferences.putString2("recipe_status", resultModel.getData().getAuthRecipeStatus()).commit();

                            // Stores the password as typed, which LoginActivity later reads back
                            // for automatic login; this save must come before navigateAfterLogin,
                            // which reads the row.
                            AppLoginTable.save(resultModel, resultModel.getData().getUser().getName(), password);
                            getView().navigateAfterLogin();
                        } else {
                            e.a("获取数据空，登录失败");
                        }
                    }

                    @Override
                    public void onFailure(String message, String reCode) {
                        getView().showMessage(message);
                    }
                });

    }
}
