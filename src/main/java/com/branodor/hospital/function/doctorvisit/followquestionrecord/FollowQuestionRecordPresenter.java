/*
 * Loads sent-questionnaire records for a registration id, one page per request. shouldLoad creates
 * two PagingHelper instances over the base adapter on first use and decides whether a request is
 * made. loadQuestions then calls the survey send list endpoint with the id, the page size and the
 * next page number, and passes the returned list straight to the view. Failures other than code
 * "204" pass their message to e.a.
 */
package com.branodor.hospital.function.doctorvisit.followquestionrecord;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.PagingHelper;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.FollowQuestionRecordResult;

import java.util.HashMap;

public class FollowQuestionRecordPresenter extends BaseListPresenter<FollowQuestionRecordView> {

    /**
     * Its cached items are what the view is shown when no request is made.
     */
    private PagingHelper<FollowQuestionRecordResult.DataBean.ListBean> listPager;
    /**
     * Supplies the page size and page number for every request, whatever the id.
     */
    private PagingHelper<FollowQuestionRecordResult.DataBean.ListBean> searchPager;


    // Returns false when the cached items were shown instead of starting a request.
    private boolean shouldLoad(String keyWord) {
        if (listPager == null) {
            listPager = new PagingHelper<>(getBaseAdapter());
        }
        if (searchPager == null) {
            searchPager = new PagingHelper<>(getBaseAdapter());
        }
        // A non-empty id resets both pagers and always leads to a request.
        if (!TextUtils.isEmpty(keyWord)) {
            searchPager.reset();
            listPager.reset();
        } else if (!listPager.hasFullPage()) {
            getView().showRecords(listPager.getItems());
            return false;
        }
        return true;
    }

    public void loadQuestions(boolean showProgress, final String registrationId) {
        if (shouldLoad(registrationId)) {
            AbsNetManager.getCommonNet("/api/doctorTreatment/notice/surveySendList")
                    .setActivity(getActivity())
                    .setResultClass(FollowQuestionRecordResult.class)
                    .setParamsBuilder(new ParamsBuilder() {
                        @Override
                        protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                            params.put("registrationId", registrationId);
                            params.put("pageSize", searchPager.getPageSize() + "");
                            // nextPage() is read here, while the request parameters are being
                            // built.
                            params.put("currentPage", searchPager.nextPage() + "");
                        }
                    })
                    .execute(new RequestCallback2() {
                        @Override
                        public void onStart(RequestInfo requestInfo) {
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSuccess(RequestInfo requestInfo, Object response) {
                            handleResult(requestInfo, (FollowQuestionRecordResult) response);
                        }

                        public void handleResult(RequestInfo requestInfo, FollowQuestionRecordResult response) {
                            // The list is shown as returned; neither pager is handed these items
                            // here.
                            getView().showRecords(response.getData().getList());
                        }

                        @Override
                        public void onFailure(String errorMessage, String errorCode) {
                            if (!"204".equals(errorCode)) {
                                e.a(errorMessage);
                            }
                        }
                    });
        }
    }
}
