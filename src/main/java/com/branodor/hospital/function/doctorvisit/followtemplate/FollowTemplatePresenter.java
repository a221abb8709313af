/*
 * Loads follow-up notice templates and survey templates for a registration from two paged
 * endpoints. Each returned item becomes a FollowTemplateModel tagged with its kind, and the
 * resulting pager items go to FollowTemplateView.showTemplates. Both loaders call prepareLoad
 * first, which lazily creates two PagingHelpers over the list adapter: one for keyword searches
 * and one for unfiltered browsing. Both loaders use the same two pager fields, so notice loads and
 * survey loads share paging state. sendSurvey uses no pager and does not depend on the loaders
 * having run.
 */
package com.branodor.hospital.function.doctorvisit.followtemplate;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.PagingHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.FollowNotifyTemplateResult;
import com.branodor.hospital.common.net.responsedata.FollowQuestionTemplateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowTemplatePresenter extends BaseListPresenter<FollowTemplateView> {

    private AppLoginTable loginTable;
    /**
     * Pager used while a non-empty keyword is active. It is created on the first prepareLoad and
     * shared by loadNotifyTemplates and loadSurveys.
     */
    private PagingHelper<FollowTemplateModel> searchPager;
    /**
     * Pager for unfiltered browsing. It is also used when the keyword is null or empty, and both
     * loaders share it.
     */
    private PagingHelper<FollowTemplateModel> pager;

    /**
     * Returns whether the caller should go on to send a request. It must run before any parameters
     * are built: onBuildParams and onResult dereference both pagers without null checks, and the
     * pagers are only created here. A non-empty keyword resets both pagers and always returns
     * true, so each search starts over. A null or empty keyword returns true only when
     * pager.hasFullPage() is true. Otherwise the view is given the pager's current items and no
     * request is made.
     */
    private boolean prepareLoad(final String keyword) {
        if (loginTable == null) {
            loginTable = AppLoginTable.getFromDb();
        }
        if (pager == null) {
            pager =
                new PagingHelper<FollowTemplateModel>(getBaseAdapter());
        }
        if (searchPager == null) {
            searchPager =
                new PagingHelper<FollowTemplateModel>(
                    getBaseAdapter());
        }
        if (!TextUtils.isEmpty(keyword)) {
            searchPager.reset();
            pager.reset();
        } else {
            if (!pager.hasFullPage()) {
                // 不再请求，直接显示已加载的数据
                getView().showTemplates(pager.getItems());
                return false;
            }
        }
        return true;
    }


    public void loadNotifyTemplates(final String registrationId, boolean showLoading,
        final String keyword) {
        if (!prepareLoad(keyword)) {
            return;
        }
        AbsNetManager
            .getCommonNet("/api/doctorTreatment/notice/noticeTemplates")
            .withActivity(getActivity())
            .showLoading(showLoading)
            .resultType(FollowNotifyTemplateResult.class)
            .params(new ParamsBuilder() {
                @Override
                protected void onBuildParams(HashMap<String, String> map, JsonParams jsonParams) {
                    if (!TextUtils.isEmpty(keyword)) {
                        // Search paging example: with keyword "abc", the request carries
                        // searchPager's page size, the value of searchPager.nextPage() as
                        // currentPage, and likeName=abc.
                        map.put("pageSize", searchPager.getPageSize() + "");
                        map.put("currentPage", searchPager.nextPage() + "");

                    } else {
                        map.put("pageSize", pager.getPageSize() + "");
                        map.put("currentPage", pager.nextPage() + "");
                    }
                    // This checks for null, not emptiness. An empty keyword still sends likeName
                    // as an empty string while paging on pager. A null keyword omits likeName.
                    if (keyword != null) {
                        map.put("likeName", keyword);
                    }
                    map.put("registrationId", registrationId);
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
                public void onSuccess(RequestInfo info, Object data) {
                    onResult(info, (FollowNotifyTemplateResult) data);
                }

                // Wraps every list entry in a FollowTemplateModel of type "notifycation". It then
                // passes the page number, total rows, total pages and the new models to the pager
                // chosen by the same keyword test as the request, and shows that pager's items.
                public void onResult(RequestInfo info, FollowNotifyTemplateResult result) {
                    List<FollowTemplateModel> followTemplateModels = new ArrayList<>();

                    for (int i = 0; i < result.getData().getList().size(); i++) {
                        FollowNotifyTemplateResult.DataBean.ListBean listBean = result.getData()
                            .getList().get(i);
                        FollowTemplateModel followTemplateModel = new FollowTemplateModel();
                        followTemplateModel.setType("notifycation");
                        followTemplateModel.setNotifyTemplate(listBean);
                        followTemplateModels.add(followTemplateModel);
                    }

                    // Uses the captured keyword, so the result lands in the same pager that
                    // supplied the request's page parameters.
                    if (!TextUtils.isEmpty(keyword)) {
                        searchPager.onLoaded(result.getData().getPageNumber(),
                            result.getData().getTotalRow(), result.getData().getTotalPage(),
                            followTemplateModels);
                        getView().showTemplates(searchPager.getItems());
                    } else {
                        pager.onLoaded(result.getData().getPageNumber(),
                            result.getData().getTotalRow(), result.getData().getTotalPage(),
                            followTemplateModels);
                        getView().showTemplates(pager.getItems());
                    }
                }

                @Override
                public void onFailure(String msg, String code) {
                    // A failure with code "204" is dropped silently; any other code passes msg to
                    // e.a.
                    if (!"204".equals(code)) {
                        com.blankj.utilcode.util.e.a(msg);
                    }
                }
            });

    }

    /**
     * Same flow as loadNotifyTemplates, against the surveys endpoint. prepareLoad may stop the
     * call, the paging and likeName rules are identical, and results are wrapped as models of type
     * "question".
     */
    public void loadSurveys(final String registrationId, boolean showLoading, final String keyword) {
        if (!prepareLoad(keyword)) {
            return;
        }
        AbsNetManager
            .getCommonNet("/api/doctorTreatment/notice/surveys")
            .withActivity(getActivity())
            .showLoading(showLoading)
            .resultType(FollowQuestionTemplateResult.class)
            .params(new ParamsBuilder() {
                @Override
                protected void onBuildParams(HashMap<String, String> map, JsonParams jsonParams) {
                    if (!TextUtils.isEmpty(keyword)) {
                        map.put("pageSize", searchPager.getPageSize() + "");
                        map.put("currentPage", searchPager.nextPage() + "");

                    } else {
                        map.put("pageSize", pager.getPageSize() + "");
                        map.put("currentPage", pager.nextPage() + "");
                    }
                    if (keyword != null) {
                        map.put("likeName", keyword);
                    }
                    map.put("registrationId", registrationId);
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
                public void onSuccess(RequestInfo info, Object data) {
                    onResult(info, (FollowQuestionTemplateResult) data);
                }

                // Builds one question-type model per returned list entry, records the page
                // metadata in the keyword-selected pager, then shows that pager's items.
                public void onResult(RequestInfo info, FollowQuestionTemplateResult result) {
                    List<FollowTemplateModel> followTemplateModels = new ArrayList<>();

                    for (int i = 0; i < result.getData().getList().size(); i++) {
                        FollowQuestionTemplateResult.DataBean.ListBean listBean = result.getData()
                            .getList().get(i);
                        FollowTemplateModel followTemplateModel = new FollowTemplateModel();
                        followTemplateModel.setQuestionTemplate(listBean);
                        followTemplateModel.setType("question");
                        followTemplateModels.add(followTemplateModel);
                    }

                    if (!TextUtils.isEmpty(keyword)) {
                        searchPager.onLoaded(result.getData().getPageNumber(),
                            result.getData().getTotalRow(), result.getData().getTotalPage(),
                            followTemplateModels);
                        getView().showTemplates(searchPager.getItems());
                    } else {
                        pager.onLoaded(result.getData().getPageNumber(),
                            result.getData().getTotalRow(), result.getData().getTotalPage(),
                            followTemplateModels);
                        getView().showTemplates(pager.getItems());
                    }
                }

                @Override
                public void onFailure(String msg, String code) {
                    if (!"204".equals(code)) {
                        com.blankj.utilcode.util.e.a(msg);
                    }
                }
            });

    }

    /**
     * body is sent whole as the JSON payload, with no map parameters and no registrationId added.
     */
    public void sendSurvey(final QuestionSendBody body, boolean showLoading) {
        AbsNetManager
            .getCommonNet("/api/doctorTreatment/notice/sendSurvey")
            .showLoading(showLoading)
            .withActivity(getActivity())
            .resultType(CommonNetResult.class)
            .params(new ParamsBuilder() {
                @Override
                protected void onBuildParams(HashMap<String, String> map, JsonParams jsonParams) {
                    jsonParams.setObject(body);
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
                public void onSuccess(RequestInfo info, Object data) {
                    onResult(info, (CommonNetResult) data);

                }

                public void onResult(RequestInfo info, CommonNetResult result) {
                    // On success the server's message text is passed to e.a; no view method is
                    // called.
                    com.blankj.utilcode.util.e.a(result.getMsg());
                }

                @Override
                public void onFailure(String msg, String code) {
                    if (!"204".equals(code)) {
                        com.blankj.utilcode.util.e.a(msg);
                    }
                }
            });
    }
}
