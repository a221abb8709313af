/*
 * Sends the three network calls of the soft-key screen and hands the results back to the view.
 * Each call builds a request with AbsNetManager bound to the current activity and casts the
 * success result to the class given in resultType. Failures are shown as toasts. Certificate types
 * go to showCertificateTypes, a sent code starts the view's countdown, and an accepted application
 * shows the server message and finishes the activity stack.
 */
package com.branodor.hospital.function.me.keysignature;

import com.blankj.utilcode.util.ToastUtils;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.ActivityStack;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CertificateTypeResponseBody;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.CommonResult;

import java.util.HashMap;

public class KeySignaturePresenter extends BaseListPresenter<KeySignatureView> {

  public void loadCertificateTypes() {
    // Sent with no parameters and no loading indicator; the whole response is passed to the view,
    // which builds the dialog items from it.
    AbsNetManager.getCommonNet("/api/doctorTreatment/softKey/getKeyCardType")
        .with(getActivity())

        .resultType(CertificateTypeResponseBody.class)
        .params(new ParamsBuilder() {
          @Override protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
          }
        })
        .request(new RequestCallback2() {
          @Override
          public void onSuccess(RequestInfo requestInfo, Object result) {
            handleResult(requestInfo, (CertificateTypeResponseBody) result);
          }

          @Override public void onStart(RequestInfo requestInfo) {

          }

          @Override public void onFailure(String errorMessage, String errorCode) {
            ToastUtils.a(errorMessage);
          }

          @Override public void onComplete() {

          }

          public void handleResult(RequestInfo requestInfo, CertificateTypeResponseBody mainResult) {

            getView().showCertificateTypes(mainResult);
          }
        });
  }

  public void sendVerificationCode(String phone, boolean showLoading) {
    AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/getCode")
        .with(getActivity())
        .showLoading(showLoading)
        .params(new ParamsBuilder() {
          @Override protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
            // A fixed type "0" is sent along with the phone number.
            params.put("type", "0");
            params.put("phone", phone);
          }
        })
        .resultType(CommonNetResult.class)
        .request(new RequestCallback2() {
          @Override public void onSuccess(RequestInfo requestInfo, Object result) {
            handleResult(requestInfo, (CommonNetResult) result);
          }

          @Override public void onStart(RequestInfo requestInfo) {

          }

          @Override public void onComplete() {

          }

          @Override public void onFailure(String errorMessage, String errorCode) {
            // Failures with error code "204" show nothing; every other failure shows its message.
            if (!"204".equals(errorCode)) ToastUtils.a(errorMessage);
          }

          public void handleResult(RequestInfo requestInfo, CommonNetResult mainResult) {
            ToastUtils.a("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u63a5\u6536");
            // The countdown begins only here, so a failed request leaves the button clickable for
            // another try.
            getView().startCountdown();
          }
        });
  }

  public void submitKey(KeySignatureModel model) {
    AbsNetManager.getCommonNet("/api/doctorTreatment/softKey/applySoftKey")
        .with(getActivity())
        .resultType(CommonResult.class)
        .params(new ParamsBuilder() {
          @Override protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
            // The whole model is set as the JSON body instead of being sent as form parameters.
            json.setObject(model);
          }
        })
        .request(new RequestCallback2() {
          @Override
          public void onSuccess(RequestInfo requestInfo, Object result) {
            handleResult(requestInfo, (CommonResult) result);
          }

          @Override public void onStart(RequestInfo requestInfo) {

          }

          @Override public void onFailure(String s, String s2) {
            ToastUtils.a(s);
          }

          @Override public void onComplete() {

          }

          public void handleResult(RequestInfo info, CommonResult result) {
            ToastUtils.a(result.getMsg());
            // finishAll is called on the ActivityStack where the activity registered the add
            // screen in onInit.
            ActivityStack.finishAll();
          }
        });
  }
}
