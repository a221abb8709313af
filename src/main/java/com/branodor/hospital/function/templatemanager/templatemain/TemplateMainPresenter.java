/*
 * Fetches the template-home data for the template-main screen with a request that sends no
 * parameters, and hands a successful response to the attached view's showTemplates. On failure
 * only the message code goes to e.a; nothing reaches the view.
 */
package com.branodor.hospital.function.templatemanager.templatemain;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AllTemplatNumberResponseBody;

import java.util.HashMap;

public class TemplateMainPresenter extends BaseListPresenter<TemplateMainView> {
    public void loadTemplates(){
        AbsNetManager
                .getCommonNet("/api/doctorTreatment/template/templateHome")
                .context(getActivity())
                .responseType(AllTemplatNumberResponseBody.class)
                .paramsBuilder(new ParamsBuilder() {
                    // Nothing is added to either the query map or the JSON params, so the request
                    // carries no parameters.
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                    }
                })
                .callback(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object response) {
                        // The cast relies on the responseType set above, so the response object is
                        // expected to be an AllTemplatNumberResponseBody.
                        handleResult(info,(AllTemplatNumberResponseBody)response);
                    }

                    @Override
                    public void onFailure(String msgCode, String msg) {
                        // Only the code is passed on, and msg is dropped.
                        e.a(msgCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                    // Forwards the parsed body to the view unchanged.
                    public void handleResult(RequestInfo info, AllTemplatNumberResponseBody networkData) {
                        getView().showTemplates(networkData);
                    }
                });

    }
}
