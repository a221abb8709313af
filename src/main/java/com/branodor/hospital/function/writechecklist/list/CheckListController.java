/*
 * Builds a query for each order kind and sends it through load. load drops empty values, maps the
 * typed response to CheckRCModel rows with a RowMapper and hands the view a copy. The per-patient
 * loads are single requests whose rows are shown as they come. The all-orders loads are paged:
 * each success appends to rows, raises page and tells the adapter whether more may follow. page
 * and rows are shared by all three paged kinds, so resetPage must run before a new keyword, status
 * or kind is loaded, or the new rows are appended to the old ones.
 */
package com.branodor.hospital.function.writechecklist.list;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.AllJcListNetResult;
import com.branodor.hospital.common.net.responsedata.AllJyListNetResult;
import com.branodor.hospital.common.net.responsedata.AllRecipeListNetResult;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;
import com.branodor.hospital.function.writechecklist.entity.CheckRCModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the order list: one patient's prescriptions, exams or lab tests by registration number, or
 * all of the doctor's, page by page with keyword and status filter. Also voids rows.
 */
public class CheckListController extends BaseListPresenter<CheckListView> {

    /**
     * Rows asked for per page. A shorter page marks the end: 7 rows end load-more, while exactly
     * 10 keep it on.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Optional. When it is null, paged loads still fill rows and reach the view, but no load-more
     * state is reported.
     */
    private BaseAdapter adapter;
    /**
     * The 1-based page sent as currentPage. It is read when the query is built and raised only
     * after a page succeeds, so a failed page is not skipped.
     */
    private int page = 1;
    /**
     * Rows of all paged loads since the last resetPage. The view only ever receives copies of this
     * list.
     */
    private final List<CheckRCModel> rows = new ArrayList<>();

    /**
     * Turns one response type into rows, so a single load method serves all six list endpoints.
     */
    private interface RowMapper<T> {
        List<CheckRCModel> rows(T result);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The next paged load starts again from page 1.
     */
    public void resetPage() {
        page = 1;
        // Clearing the rows together with the page keeps a fresh page 1 from being shown after
        // older rows.
        rows.clear();
    }

    /**
     * loading toggles the request's loading indicator. paged chooses between showing the mapped
     * rows on their own and appending them with page bookkeeping.
     */
    private <T> void load(String path, Class<T> resultClass, boolean loading, final HashMap<String, String> query,
                          final boolean paged, final RowMapper<T> mapper) {
        AbsNetManager.getCommonNet(path)
                .bindActivity(getActivity())
                .setShowLoading(loading)
                .setResponseClass(resultClass)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Null or empty values are left out, so an empty keyword or status sends
                        // no parameter rather than an empty one.
                        for (String key : query.keySet()) {
                            if (!TextUtils.isEmpty(query.get(key))) {
                                params.put(key, query.get(key));
                            }
                        }
                    }
                })
                .execute2(new RequestCallback2<T>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, T response) {
                        List<CheckRCModel> loaded = mapper.rows(response);
                        // Per-patient lists replace what the view shows and leave page and rows
                        // untouched.
                        if (!paged) {
                            show(loaded);
                            return;
                        }
                        // Rows are added before page is raised, so after page 1 succeeds the next
                        // pageQuery sends currentPage=2.
                        rows.addAll(loaded);
                        page++;
                        // Rows first: an adapter without rows ignores the end of loading, and its load-more would fire.
                        show(rows);
                        if (adapter != null) {
                            // A page shorter than PAGE_SIZE ends load-more. A full page only
                            // completes it, so the next request may come back 204 and end it then.
                            if (loaded.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        // "204" means no (more) rows; the rows already loaded stay.
                        if (!"204".equals(errorCode)) {
                            e.a(errorMessage);
                        }
                        // Any paged failure ends load-more for this list, whether it is a 204 or a
                        // network error.
                        if (paged && adapter != null) {
                            adapter.loadMoreEnd();
                        }
                        // A non-paged failure shows an empty list. A paged failure shows the rows
                        // kept so far, so three earlier pages stay when the fourth gets 204.
                        show(paged ? rows : new ArrayList<CheckRCModel>());
                    }
                });
    }

    /**
     * Copies the list so the view's data does not change when rows later grows or is cleared. It
     * does nothing when no view is attached.
     */
    private void show(List<CheckRCModel> list) {
        if (getView() != null) {
            getView().showCheckList(new ArrayList<>(list));
        }
    }

    /**
     * Builds one page query: hisUserId when a login row exists, PAGE_SIZE, the current page, the
     * keyword under keywordName (patientName for recipes, keyWord for exams and tests) and status
     * as statusCode.
     */
    private HashMap<String, String> pageQuery(String keyword, String status, String keywordName) {
        HashMap<String, String> query = new HashMap<>();
        AppLoginTable login = AppLoginTable.getFromDb();
        if (login != null) {
            query.put("hisUserId", login.getUsername());
        }
        query.put("pageSize", PAGE_SIZE + "");
        query.put("currentPage", page + "");
        query.put(keywordName, keyword);
        query.put("statusCode", status);
        return query;
    }

    /**
     * Returns a new mutable map each time, so callers can add their own keys to it.
     */
    private static HashMap<String, String> byRegiNumber(String regiNumber) {
        HashMap<String, String> query = new HashMap<>();
        query.put("regiNumber", regiNumber);
        return query;
    }

    /**
     * Wraps each bean in a CheckRCModel. A null list gives an empty result, which is how a
     * response without data shows as no rows.
     */
    private static List<CheckRCModel> recipeRows(List<CfListModelNetResult.DataBean> list) {
        List<CheckRCModel> result = new ArrayList<>();
        if (list != null) {
            for (CfListModelNetResult.DataBean bean : list) {
                result.add(new CheckRCModel().setCFdataBean(bean));
            }
        }
        return result;
    }

    /**
     * Works like recipeRows, for exam beans.
     */
    private static List<CheckRCModel> examRows(List<JcListModelNetResult.DataBean> list) {
        List<CheckRCModel> result = new ArrayList<>();
        if (list != null) {
            for (JcListModelNetResult.DataBean bean : list) {
                result.add(new CheckRCModel().setJcDataBean(bean));
            }
        }
        return result;
    }

    /**
     * Works like recipeRows, for lab-test beans.
     */
    private static List<CheckRCModel> testRows(List<JyListModelNetResult.DataBean> list) {
        List<CheckRCModel> result = new ArrayList<>();
        if (list != null) {
            for (JyListModelNetResult.DataBean bean : list) {
                result.add(new CheckRCModel().setJyDataBean(bean));
            }
        }
        return result;
    }

    /**
     * A single unpaged request whose rows replace the shown list.
     */
    public void loadPatientRecipes(String regiNumber, boolean loading) {
        load("/api/doctorTreatment/recipe/getHisRecipeByRegiNumber", CfListModelNetResult.class, loading,
                byRegiNumber(regiNumber), false, new RowMapper<CfListModelNetResult>() {
                    @Override
                    public List<CheckRCModel> rows(CfListModelNetResult result) {
                        return recipeRows(result.getData());
                    }
                });
    }

    public void loadPatientExams(String regiNumber, boolean loading) {
        load("/api/doctorTreatment/examine/queryExamMaster", JcListModelNetResult.class, loading,
                byRegiNumber(regiNumber), false, new RowMapper<JcListModelNetResult>() {
                    @Override
                    public List<CheckRCModel> rows(JcListModelNetResult result) {
                        return examRows(result.getData());
                    }
                });
    }

    public void loadPatientTests(String regiNumber, boolean loading) {
        load("/api/doctorTreatment/check/queryLabTestMaster", JyListModelNetResult.class, loading,
                byRegiNumber(regiNumber), false, new RowMapper<JyListModelNetResult>() {
                    @Override
                    public List<CheckRCModel> rows(JyListModelNetResult result) {
                        return testRows(result.getData());
                    }
                });
    }

    /**
     * Loads the next page of the doctor's prescriptions, filtered by patient name and status. The
     * rows sit in data.hisRecipeDTOList, and null data yields no rows.
     */
    public void loadAllRecipes(boolean loading, String keyword, String status) {
        load("/api/doctorTreatment/recipe/recipeListByPage", AllRecipeListNetResult.class, loading,
                pageQuery(keyword, status, "patientName"), true, new RowMapper<AllRecipeListNetResult>() {
                    @Override
                    public List<CheckRCModel> rows(AllRecipeListNetResult result) {
                        return recipeRows(result.getData() == null ? null : result.getData().getHisRecipeDTOList());
                    }
                });
    }

    /**
     * Exam pages nest their rows in data.data and filter by keyWord.
     */
    public void loadAllExams(boolean loading, String keyword, String status) {
        load("/api/doctorTreatment/examine/examineRequisition", AllJcListNetResult.class, loading,
                pageQuery(keyword, status, "keyWord"), true, new RowMapper<AllJcListNetResult>() {
                    @Override
                    public List<CheckRCModel> rows(AllJcListNetResult result) {
                        return examRows(result.getData() == null ? null : result.getData().getData());
                    }
                });
    }

    /**
     * Lab-test pages nest their rows in data.data, just as exam pages do.
     */
    public void loadAllTests(boolean loading, String keyword, String status) {
        load("/api/doctorTreatment/check/checkRequisition", AllJyListNetResult.class, loading,
                pageQuery(keyword, status, "keyWord"), true, new RowMapper<AllJyListNetResult>() {
                    @Override
                    public List<CheckRCModel> rows(AllJyListNetResult result) {
                        return testRows(result.getData() == null ? null : result.getData().getData());
                    }
                });
    }

    /**
     * Posts a void request with a deleting message. On success the view is asked to reload. A
     * failure reloads nothing, and a 204 is passed over without a message.
     */
    private void abolish(String path, HashMap<String, String> query) {
        AbsNetManager.getCommonNet(path)
                .bindActivity(getActivity())
                .setLoadingMessage("正在删除...")
                .setResponseClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        for (String key : query.keySet()) {
                            if (!TextUtils.isEmpty(query.get(key))) {
                                params.put(key, query.get(key));
                            }
                        }
                    }
                })
                .execute2(new RequestCallback2<CommonNetResult>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, CommonNetResult response) {
                        if (getView() != null) {
                            getView().onReload();
                        }
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(String errorMessage, String errorCode) {
                        if (!"204".equals(errorCode)) {
                            e.a(errorMessage);
                        }
                    }
                });
    }

    public void cancelRecipe(String recipeRedisKey, String recipeNo, String regiNumber) {
        // Sends regiNumber, recipeRedisKey and recipeNo, and an empty value among them is not
        // sent.
        HashMap<String, String> query = byRegiNumber(regiNumber);
        query.put("recipeRedisKey", recipeRedisKey);
        query.put("recipeNo", recipeNo);
        abolish("/api/doctorTreatment/recipe/abolishRecipe", query);
    }

    /**
     * Voids a lab-test application (isTest, by checkRedisKey) or an exam application (by
     * examineRedisKey).
     */
    public void cancelExamOrTest(String examineRedisKey, String checkRedisKey, String regiNumber, boolean isTest, String applyNo) {
        // applyNo and regiNumber go with both kinds. Only the key of the chosen kind is added, so
        // the other key argument is ignored.
        HashMap<String, String> query = byRegiNumber(regiNumber);
        query.put("applyNo", applyNo);
        if (isTest) {
            query.put("checkRedisKey", checkRedisKey);
            abolish("/api/doctorTreatment/check/abolishTestApply", query);
        } else {
            query.put("examineRedisKey", examineRedisKey);
            abolish("/api/doctorTreatment/examine/abolishExamApply", query);
        }
    }
}
