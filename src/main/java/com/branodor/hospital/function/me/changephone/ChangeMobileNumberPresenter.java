/*
 * Sends the phone-change network requests for the change-phone screen through AbsNetManager and
 * reports outcomes to ChangeMobileNumberView. requestCode asks for a verification code and, on
 * success, starts the view's countdown. changePhone and changeSoftKeyPhone each submit the new
 * number with that code. Only changePhone updates the locally stored AppLoginTable phone, and it
 * ends with onChangeFinished. changeSoftKeyPhone ends with onChangeSucceeded, so the number can be
 * passed on. Each request builds its parameters in an anonymous ParamsBuilder and handles results
 * in an anonymous RequestCallback2.
 */
package com.branodor.hospital.function.me.changephone;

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

public class ChangeMobileNumberPresenter  extends BaseListPresenter<ChangeMobileNumberView>{

    /**
     * @param newPhone 新手机号
     * @param code     验证码
     */
    public void changePhone(final String newPhone, final String code, boolean close) {
        // The login record is read once, before the request. The same instance supplies the old
        // phone to the parameters and receives the new phone on success.
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/changePhone")
                .c(close)
                .a(getActivity())
                .c(close)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Type "3" matches the code type the activity requests for a "user_phone"
                        // change.
                        params.put("type", "3");
                        params.put("oldPhone", loginTable.getPhone());
                        params.put("newPhone", newPhone);
                        params.put("code", code);
                    }
                })
                .a(CommonNetResult.class)
                .a(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, CommonNetResult netResult) {
                        handleSuccess(requestInfo, netResult);
                    }

                    @Override
                    public void onFailure(String errorTip, String code) {
                        e.a(errorTip);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The success path passes the server message to e.a, stores the new phone in
                    // the local login record, then calls onChangeFinished, which closes the
                    // screen.
                    public void handleSuccess(RequestInfo requestInfo, CommonNetResult netResult) {
                        e.a(netResult.getMsg());
                        // The local record is written only after the server reports success, so a
                        // failed request leaves the stored phone as it was.
                        loginTable.setPhone(newPhone).save();
                        getView().onChangeFinished();
                    }
                });
    }

    /**
     * @param phone    新手机号
     * @param type     类型 0:软key绑定手机号的验证码 3:更换绑定手机号时候的验证码
     */
    public void requestCode(final String phone, final String type, boolean close) {
        // The type is passed through unchanged: the activity sends "0" for key signature and "3"
        // for user phone, as in the parameter doc above.
        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/getCode")
                .a(getActivity())
                .c(close)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("type", type);
                        params.put("phone", phone);
                    }
                })
                .a(CommonNetResult.class)
                .a(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, CommonNetResult netResult) {
                        handleSuccess(requestInfo, netResult);
                    }

                    @Override
                    public void onFailure(String errorTip, String code) {
                        // Failures with code "204" are not passed to e.a; the tip of every other
                        // failure is.
                        if(!"204".equals(code)) {
                            e.a(errorTip);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSuccess(RequestInfo requestInfo, CommonNetResult netResult) {
                        e.a("短信发送成功，请在手机上查看");
                        // The countdown starts only on success, so after a failed request the
                        // get-code button stays clickable.
                        getView().startCountdown();
                    }
                });
    }

    /**
     * @param newPhone 新手机号
     * @param code     验证码
     */
    public void changeSoftKeyPhone(final String newPhone, final String code, boolean close) {
        AppLoginTable.getFromDb();
        // Unlike changePhone, this request sends no type and no old phone, only the new number and
        // the code.
        AbsNetManager.getCommonNet("/api/doctorTreatment/softKey/changePhone")
                .c(close)
                .a(getActivity())
                .c(close)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("newPhone", newPhone);
                        params.put("code", code);
                    }
                })
                .a(CommonNetResult.class)
                .a(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, CommonNetResult netResult) {
                        handleSuccess(requestInfo, netResult);
                    }

                    @Override
                    public void onFailure(String errorTip, String code) {
                        e.a(errorTip);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // No local record is updated here. The new number goes to the view, which
                    // posts it for KeySignatureActivity.
                    public void handleSuccess(RequestInfo requestInfo, CommonNetResult netResult) {
                        e.a(netResult.getMsg());
                        getView().onChangeSucceeded(newPhone);
                    }
                });
    }
}
