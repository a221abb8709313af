/*
 * Fetches the address of the app's sharing QR code from the server and hands it to the
 * ShareApkView. loadQrCode calls the QR endpoint without adding parameters, and the reply is
 * parsed as SigntureResultBody. On success handleResult passes the reply's data string to
 * setQrCode. On failure the message goes to e.a, whatever the code.
 */
package com.branodor.hospital.function.me.share;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.SigntureResultBody;

import java.util.HashMap;

public class ShareApkPresenter extends BaseListPresenter<ShareApkView> {
    public void loadQrCode() {
        AbsNetManager.getCommonNet("/api/doctorTreatment/user/appQRCode")
                .setContext(this.getActivity())
                .setResultType(SigntureResultBody.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams httpParams) {
                    }
                }).request(new RequestCallback2() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, Object o) {
                // The cast matches setResultType(SigntureResultBody.class) set above.
                handleResult(requestInfo, (SigntureResultBody) o);
            }

            @Override
            public void onFailure(String errorMessage, String code) {
                e.a(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void handleResult(RequestInfo requestInfo, SigntureResultBody result) {
        // The data string is passed on unchanged, and the view treats it as an image address to
        // load.
        getView().setQrCode(result.getData());
    }
}
