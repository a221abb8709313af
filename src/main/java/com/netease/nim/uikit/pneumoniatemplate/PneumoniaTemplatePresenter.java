/*
 * Loads consult templates for an org, ten per page with an optional keyword, and keeps every page
 * loaded so far in mLists. A first page replaces that list, later pages append to it, and each
 * answer hands the whole list to the view. The activity reads and resets mLists directly, so the
 * list is state shared between the two.
 */
package com.netease.nim.uikit.pneumoniatemplate;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PneumoniaTemplatePresenter extends BaseListPresenter<PneumoniaTemplateView> {

    /**
     * Package-private so the activity can read its size and set it to null to start a search.
     */
    List<PneumoniaTemplateResult.DataBean.ListBean> mLists = new ArrayList<>();

    public void getTemplateList(final String orgCode, final int pageSize, final String key) {

        // Rebuilds the list after the activity nulls it, so a later page's append has a list to
        // add to.
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        NetRequestFactory.buildRequest("/api/doctorTreatment/template/consultTemplate")
                .setActivity(getActivity())
                .setShowLoading(true)
                .setResponseClass(PneumoniaTemplateResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("orgCode", orgCode);
                        params.put("pageNumber", pageSize + "");
                        params.put("pageSize", "10");
                        // An empty or null keyword sends no keyWord parameter at all, so the
                        // request is unfiltered.
                        if (!TextUtils.isEmpty(key)) {
                            params.put("keyWord", key);
                        }
                    }
                })
                .setCallback(new RequestCallback2<PneumoniaTemplateResult>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, PneumoniaTemplateResult pneumoniaTemplateResult) {
                        // pageSize holds the page number here. Page 1 takes the response's own
                        // list object as the new mLists.
                        if (pageSize == 1) {
                            mLists = pneumoniaTemplateResult.getData().getList();
                        } else {
                            mLists.addAll(pneumoniaTemplateResult.getData().getList());
                        }

                        getView().onPnemoniaTemplateList(mLists);
                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // code "204" means an empty result and is not shown as an error
                        if (!"204".equals(code)) {
                            com.blankj.utilcode.util.e.a(message);
                        }

                        // A failed first page sends null. A failed later page resends the list
                        // already held, which the activity sees as no growth.
                        if (pageSize == 1) {
                            getView().onPnemoniaTemplateList(null);
                        } else {
                            getView().onPnemoniaTemplateList(mLists);
                        }
                    }
                });
    }
}
