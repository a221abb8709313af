/*
 * Fetches a patient's notification records page by page from the noticeList endpoint and pushes
 * them to FollowRecordView. loadRecords first asks prepareLoad whether a request is needed. If it
 * is, loadRecords builds the request from the patient id and the search pager's page size and next
 * page, and on success hands the returned list straight to showRecords. Both pagers are created
 * lazily on the first load and share the list's base adapter.
 */
package com.branodor.hospital.function.doctorvisit.followrecord;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.PagingHelper;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.FollowNotifyRecordResult;

import java.util.HashMap;

public class FollowRecordPresenter extends BaseListPresenter<FollowRecordView> {
    /**
     * Both pagers stay null until prepareLoad first runs.
     */
    private PagingHelper<FollowNotifyRecordResult.DataBean.ListBean> pager, searchPager;

    /**
     * 初始化分页帮助类，并判断是否需要请求
     *
     * @param isSearch 是否需要重置搜索分页帮助类
     */
    private boolean prepareLoad(String isSearch) {
        if (pager == null)
            pager = new PagingHelper<>(getBaseAdapter());
        if (searchPager == null)
            searchPager = new PagingHelper<>(getBaseAdapter());
        //search  模式下 不关心当前页是否满页
        if (!TextUtils.isEmpty(isSearch)) {
            searchPager.reset();
            pager.reset();

        } else { //正常模式下  需要判断当前页是否已经满页
            // When the current page is not full, the items pager already holds are shown again and
            // no request is sent.
            if (!pager.hasFullPage()) {
                getView().showRecords(pager.getItems());
                return false;
            }
        }
        return true;
    }


    public void loadRecords(boolean clean, final String patientId) {
        if (prepareLoad(patientId)) {
            AbsNetManager.getCommonNet("/api/doctorTreatment/notice/noticeList").a(getActivity())
                    .a(FollowNotifyRecordResult.class)
                    .a(new ParamsBuilder() {
                        @Override
                        protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                            params.put("registrationId", patientId);
                            params.put("pageSize", "" + searchPager.getPageSize());
                            // The page size and page number come from searchPager, not pager, so
                            // the resets in prepareLoad decide which page is asked for.
                            params.put("currentPage", "" + searchPager.nextPage());

                        }
                    })
                    .a(new RequestCallback2<FollowNotifyRecordResult>() {
                        @Override
                        public void onStart(RequestInfo ri) {

                        }

                        @Override
                        public void onSuccess(RequestInfo ri, FollowNotifyRecordResult response) {
                            handleResult(ri, response);
                        }

                        @Override
                        public void onFailure(String ex, String msg) {
                            // A failure whose message is "204" is dropped silently; any other
                            // failure passes ex on.
                            if ("204".equals(msg)) {

                            } else {
                                com.blankj.utilcode.util.e.a(ex);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleResult(RequestInfo ri, FollowNotifyRecordResult response) {
                            // The list is shown as returned, without being added to either pager.
                            getView().showRecords(response.getData().getList());

                        }
                    });
        }
    }

}
