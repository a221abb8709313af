/*
 * Runs the registration flow: asks the code endpoint for a verification code, submits phone, code
 * and password to the register endpoint, and on a "200" code logs in with the same phone and
 * password. The login step clears the login table, saves the token and login row from a complete
 * response, then opens BindHisAccountActivity with the credentials instead of going home. Each
 * step starts only from the previous step's success, so a failed registration never logs in and a
 * failed code request never starts the countdown.
 */
package com.branodor.hospital.function.login.register;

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
import com.branodor.hospital.function.login.bindhisaccount.BindHisAccountActivity;

import java.util.HashMap;

import org.litepal.LitePal;

public class RegisterPresenter extends BaseListPresenter<RegisterView> {

    /**
     * cancelable goes to the builder's c call; RegisterActivity passes true.
     */
    public void requestVerificationCode(final String phone, boolean cancelable) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/getCode")
                .a(getActivity())
                .c(cancelable)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams postParams) {
                        // The type is the constant "0" for every code request made here.
                        params.put("type", "0");
                        params.put("phone", phone);
                    }
                })
                .a(CommonNetResult.class)
                .a(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object data) {
                        handleCodeResult(requestInfo, (CommonNetResult) data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Any successful response starts the countdown; the result body is not
                    // inspected.
                    public void handleCodeResult(RequestInfo requestInfo, CommonNetResult result) {
                        e.a("验证码发送成功，请注意接收");
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String message, String reCode) {
                        // A "204" reply code ends quietly; every other failure passes its message
                        // to e.a.
                        if (!"204".equals(reCode)) {
                            e.a(message);
                        }
                    }
                });

    }

    public void register(final String phone, final String code, final String password) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/user/register")
                .a(getActivity())
                .a(CommonNetResult.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams postParams) {
                        params.put("phone", phone);
                        params.put("code", code);
                        params.put("password", password);
                    }
                })
                .a(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo,  Object data) {
                        handleRegisterResult(requestInfo, (CommonNetResult) data);
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleRegisterResult(RequestInfo requestInfo, CommonNetResult result) {
                        // Only a "200" code goes on to login; any other successful response ends
                        // the flow without a message.
                        if ("200".equals(result.getCode())) {
                            // 进行登录请求
                            login(phone,password);
                        }
                    }

                    @Override
                    public void onFailure(String message, String reCode) {
                        e.a(message);
                    }
                });
    }


    /**
     * Same request as LoginPresenter.login, but success leads to account binding and the
     * recipe_status preference is not stored.
     */
    public void login(final String username, final String password) {
        // Emptied first, so a failed login after registration leaves no stored row.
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

                    public void handleLoginResult(RequestInfo req, LoginNetResult resultModel) {
                        if (resultModel != null && resultModel.getData() != null && resultModel.getData().getRoleList() != null
                                && resultModel.getData().getUser() != null) {
                            // 登录成功
                            PreferenceHelper preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
                            preferences.putString2("app_token", resultModel.getToken()).commit();// 保存Token
                            AppLoginTable.save(resultModel, resultModel.getData().getUser().getName(), password);
                            // The username here is the registration phone, passed on with the
                            // password for the binding screen.
                            RegisterModel registerModel = new RegisterModel();
                            registerModel.setPhone(username);
                            registerModel.setPwd(password);
                            BindHisAccountActivity.toThisActivity(getActivity(), BindHisAccountActivity.class, registerModel);
                        } else {
                            e.a("获取数据空，登录失败");
                        }
                    }

                    @Override
                    public void onFailure(String message, String reCode) {
                        // Every login failure gives the same fixed message; the server's text and
                        // code are ignored.
                        e.a("注册失败，请检查网络并重试");
                    }
                });

    }
}
