/*
 * Drives the recipe list screen through three requests: a visit's history recipes by registration
 * number, cancelling a recipe, and a paged recipe list that may be filtered by patient name and
 * status. The paged list keeps two PagingHelper instances, one for unfiltered browsing and one for
 * a name search. The emptiness of patientName picks the same helper when building the request,
 * storing the response and handling failure. prepareCaches runs before each paged request,
 * creating the helpers and login record on first use and deciding whether a request is needed.
 * Loaded lists reach the view through showCfList, and a successful cancel through onAbolished.
 */
package com.branodor.hospital.function.writerecipe.recipelist;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.PagingHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AllRecipeListNetResult;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.function.writerx.entity.CheckRCModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecipeListPresenter extends BaseListPresenter<RecipeListView> {

    /**
     * Paging state for the list with no patient name. It is created on the first loadRecipePage
     * call around the adapter from getBaseAdapter, so it is null until then.
     */
    private PagingHelper<CfListModelNetResult.DataBean> allRecipeCache;
    /**
     * Paging state for a patient-name search, created alongside allRecipeCache and reset whenever
     * a different non-empty name is searched.
     */
    private PagingHelper<CfListModelNetResult.DataBean> searchRecipeCache;
    /**
     * Login record, read from the database once on the first paged load; its username is sent as
     * hisUserId.
     */
    private AppLoginTable loginTable;
    /**
     * Patient name from the previous loadRecipePage call, empty or null included; it is compared
     * with the next name to detect a new search.
     */
    private String searchPatientName;

    /**
     * Fetches the recipes for one registration number; showLoading controls the request's loading
     * display. On success the response's data list goes to showCfList. Error code "204" shows null
     * instead, and any other failure passes its message to e.a.
     */
    public void loadHisRecipes(String regiNumber, boolean showLoading) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/getHisRecipeByRegiNumber")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("regiNumber", regiNumber);
                    }
                })
                .setShowLoading(showLoading)
                .bindActivity(getActivity())
                .resultClass(CfListModelNetResult.class)
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        // The cast relies on the resultClass set above, so the two must change
                        // together.
                        handleResult(requestInfo, (CfListModelNetResult) result);
                    }

                    public void handleResult(RequestInfo requestInfo, CfListModelNetResult cfListModelNetResult) {
                        List<CheckRCModel> hisCfList = new ArrayList<>();
                        for (int i = 0; i < cfListModelNetResult.getData().size(); i++) {
                            CfListModelNetResult.DataBean d = cfListModelNetResult.getData().get(i);
                            CheckRCModel checkCF = new CheckRCModel();
                            checkCF.setCFdataBean(d);
                            hisCfList.add(checkCF);
                        }
                        getView().showCfList(cfListModelNetResult.getData());
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // Error code "204" is handled as an empty result: the view gets null
                        // rather than a message.
                        if ("204".equals(errorCode)) {
                            List<CheckRCModel> hisCfList = new ArrayList<>();
                            getView().showCfList(null);
                        } else {
                            e.a(message);
                        }
                    }
                });
    }

    /**
     * Cancels a recipe, sending each identifier only when it is non-empty, so callers may pass
     * null or "" for any they lack. Success calls onAbolished; a "204" failure is ignored, and
     * other failures pass their message to e.a.
     */
    public void abolishRecipe(final String recipeRedisKey, final String recipeNo, final String regiNumber) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/abolishRecipe")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        if (!TextUtils.isEmpty(recipeRedisKey)) {
                            params.put("recipeRedisKey", recipeRedisKey);
                        }
                        if (!TextUtils.isEmpty(recipeNo)) {
                            params.put("recipeNo", recipeNo);
                        }
                        if (!TextUtils.isEmpty(regiNumber)) {
                            params.put("regiNumber", regiNumber);
                        }
                    }
                })
                .bindActivity(getActivity())
                .loadingText("正在删除...")
                .resultClass(CommonNetResult.class)
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (CommonNetResult) result);
                    }

                    public void handleResult(RequestInfo requestInfo, CommonNetResult commonNetResult) {
                        getView().onAbolished();
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        if ("204".equals(errorCode)) {

                        } else {
                            e.a(message);
                        }
                    }
                });
    }

    /**
     * Resets both paging helpers if they exist; before the first loadRecipePage they are null and
     * nothing happens. searchPatientName is kept, so searching the same name next does not trigger
     * another reset.
     */
    public void releaseCaches() {
        if (allRecipeCache != null) {
            allRecipeCache.reset();
        }
        if (searchRecipeCache != null) {
            searchRecipeCache.reset();
        }
    }

    /**
     * Returns false when no request should be made. A non-empty patient name that differs from
     * the previous call's resets both caches,
     * so a new search starts from its first page and the full list reloads from the start
     * afterwards. With no name, a cache whose last page was not full has nothing more to fetch, so
     * its items are shown again instead.
     */
    private boolean prepareCaches(String patientName) {
        if (loginTable == null) {
            loginTable = AppLoginTable.getFromDb();
        }

        // Both helpers wrap the same adapter from getBaseAdapter.
        if (allRecipeCache == null) {
            allRecipeCache = new PagingHelper<>(getBaseAdapter());
        }
        if (searchRecipeCache == null) {
            searchRecipeCache = new PagingHelper<>(getBaseAdapter());
        }

        // The name is stored even when empty. A search for "Li", then a plain load, then "Li"
        // again therefore counts as a new search the third time: "" differs from "Li", so both
        // caches reset.
        String previousPatientName = searchPatientName;
        searchPatientName = patientName;
        if (!TextUtils.isEmpty(patientName)) {
            if (!patientName.equals(previousPatientName)) {
                searchRecipeCache.reset();
                allRecipeCache.reset();
            }
        } else if (!allRecipeCache.hasFullPage()) {
            // nothing more to load, show what is already cached
            getView().showCfList(allRecipeCache.getItems());
            // Returning false makes loadRecipePage skip the request entirely.
            return false;
        }
        return true;
    }

    /**
     * Requests the next page of the recipe list, filtered by patientName and statusCode when they
     * are non-empty. A non-empty patientName routes paging, result and failure handling to
     * searchRecipeCache; an empty one routes them to allRecipeCache. prepareCaches must run first
     * because it creates the helpers and the login record that the parameter builder reads.
     */
    public void loadRecipePage(final boolean showLoading, final String patientName, final String statusCode) {
        if (!prepareCaches(patientName)) {
            return;
        }
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/recipeListByPage")
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // hisUserId is omitted if no login record was found.
                        if (loginTable != null)
                            params.put("hisUserId", loginTable.getUsername());
                        if (!TextUtils.isEmpty(patientName)) {
                            // pageSize and currentPage come from the helper chosen by the same
                            // patientName test used in handleResult and onFailure, so the page
                            // requested and the page stored belong to one helper.
                            params.put("pageSize", searchRecipeCache.getPageSize() + "");
                            params.put("currentPage", searchRecipeCache.nextPage() + "");
                        } else {
                            params.put("pageSize", allRecipeCache.getPageSize() + "");
                            params.put("currentPage", allRecipeCache.nextPage() + "");
                        }
                        if (!TextUtils.isEmpty(patientName))
                            params.put("patientName", patientName);
                        if (!TextUtils.isEmpty(statusCode))
                            params.put("statusCode", statusCode);
                    }
                })
                .setPaging(true)
                .setShowLoading(showLoading)
                .bindActivity(getActivity())
                .resultClass(AllRecipeListNetResult.class)
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (AllRecipeListNetResult) result);
                    }

                    // Hands the page number, totals and recipe list to the matching helper, then
                    // shows that helper's items rather than only this page's list.
                    public void handleResult(RequestInfo requestInfo, AllRecipeListNetResult allRecipeListNetResult) {
                        if (!TextUtils.isEmpty(patientName)) {
                            searchRecipeCache.onLoaded(allRecipeListNetResult.getData().getCurrentPage(),
                                    allRecipeListNetResult.getData().getTotalNumber(),
                                    allRecipeListNetResult.getData().getTotalPage(),
                                    allRecipeListNetResult.getData().getHisRecipeDTOList());
                            getView().showCfList(searchRecipeCache.getItems());
                        } else {
                            allRecipeCache.onLoaded(allRecipeListNetResult.getData().getCurrentPage(),
                                    allRecipeListNetResult.getData().getTotalNumber(),
                                    allRecipeListNetResult.getData().getTotalPage(),
                                    allRecipeListNetResult.getData().getHisRecipeDTOList());
                            getView().showCfList(allRecipeCache.getItems());
                        }
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // Skipped when no view is attached. Otherwise onLoadEnd is called on the
                        // matching helper, and the view is given that helper's items again rather
                        // than an error message.
                        if (getView() != null) {
                            if (!TextUtils.isEmpty(patientName)) {
                                searchRecipeCache.onLoadEnd();
                                getView().showCfList(searchRecipeCache.getItems());
                            } else {
                                allRecipeCache.onLoadEnd();
                                getView().showCfList(allRecipeCache.getItems());
                            }
                        }
                    }
                });
    }
}
