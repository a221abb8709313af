/*
 * Sends the two phone-code requests for the password screen. sendCode asks the getCode endpoint
 * for a code of the given type and, on success, tells the view to start its countdown.
 * resetPassword sends the phone, code, new password, type and a username to rememberPassword.
 * After that, type "3" reports a login success to the view, while any other type closes it. Both
 * hand show to the request builder, and both stay silent for failures whose code is "204".
 */
package com.branodor.hospital.function.login.forgetpw;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;

import java.util.HashMap;

public class ForgetPasswordPresenter extends BaseListPresenter<ForgetPasswordView> {
    /**
     * Set at the start of each resetPassword call and read when that request builds its
     * parameters.
     */
    private String username;
    public void sendCode(String phone, String type, boolean show){
        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/getCode")
                .a(getActivity())
                .c(show)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        params.put("type",type);
                        params.put("phone",phone);
                    }
                })
                .a(CommonNetResult.class)
                .a(new RequestCallback2() {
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

                    // Reached for any successful reply; the result itself is not inspected.
                    public void handleResult(RequestInfo requestInfo, CommonNetResult result) {
                        e.a("验证码发送成功，请注意接收");
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // A failure with code "204" passes nothing on; for every other code, msg
                        // goes to e.a.
                        if (!"204".equals(code)) {
                            e.a(msg);
                        }
                    }

                });
    }

    public void resetPassword(String phone, String code, String newPassword, String type, boolean show){
        // Type "2" sends an empty username. Any other type takes the username from the saved login
        // row, which must already exist.
        if("2".equals(type)){//忘记密码
            username = "";
        }else{//绑定手机号
            username = AppLoginTable.getFromDb().getUsername();
        }

        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/rememberPassword")
                .a(getActivity())
                .c(show)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        params.put("type",type);
                        params.put("phone",phone);
                        params.put("code",code);
                        params.put("newPassword",newPassword);
                        params.put("username",username);
                    }
                })
                .a(CommonNetResult.class)
                .a(new RequestCallback2() {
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

                    public void handleResult(RequestInfo requestInfo, CommonNetResult result) {
                        // Example: binding with type "3" ends in onLoginSuccess, which reads the
                        // same saved row to choose the chat-login path; type "2" just closes the
                        // screen.
                        if("3".equals(type)){//绑定手机号
                            getView().onLoginSuccess();
                            e.a("手机绑定成功");
                        }else{//重置密码
                            getView().close();
                            e.a("密码重置成功");
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if (!"204".equals(code)) {
                            e.a(msg);
                        }
                    }
                });
    }
}
