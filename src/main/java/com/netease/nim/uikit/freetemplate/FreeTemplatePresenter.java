/*
 * Fetches one page of free templates, ten per page, by a GET request and hands that page's data
 * bean to the view. The page number comes in as a string and goes out unchanged as the pageNumber
 * parameter. Each failure, whatever its code, reaches the view as null, so the view only has to
 * tell a page apart from no page.
 */
package com.netease.nim.uikit.freetemplate;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.NetRequestType;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestInfo;

import java.util.HashMap;

public class FreeTemplatePresenter extends BaseListPresenter<FreeTemplateView> {

    /**
     * The caller owns the page count and passes it as text, such as "2" for the first load-more
     * after a refresh.
     */
    public void getFreeTemplate(final String pageNumber) {
        NetRequestFactory.buildRequest("/api/doctorTreatment/template/templateMessage")
                .setActivity(getActivity())
                .setRequestType(NetRequestType.GET)
                .setResponseClass(FreeTemplateResponse.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("pageSize", "10");
                        params.put("pageNumber", pageNumber);
                    }
                })
                .setCallback(new RequestCallback2<FreeTemplateResponse>() {
                    // Start and completion need no work here; results reach the view only through
                    // onSuccess and onFailure.
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, FreeTemplateResponse freeTemplateResponse) {
                        // Passes the data bean on as it came, so a response whose data is null
                        // also reaches the view as null.
                        getView().onFreeTemplate(freeTemplateResponse.getData());
                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // code "204" is treated as an empty result rather than an error
                        if ("204".equals(code)) {
                            getView().onFreeTemplate(null);
                        } else {
                            // Any other failure shows the message, and the view gets null too.
                            com.blankj.utilcode.util.e.a(message);
                            getView().onFreeTemplate(null);
                        }
                    }
                });
    }
}
