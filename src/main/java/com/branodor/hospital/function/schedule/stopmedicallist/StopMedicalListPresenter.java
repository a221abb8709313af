/*
 * Fetches pages of stop-clinic applications for the logged-in doctor and turns them into list
 * models for StopMedicalListView. loadList first passes ensureReady, which lazily creates the
 * login record and a PagingHelper tied to the base adapter. It then posts the filter, paging and
 * role parameters, and both success and failure end in bindResult. bindResult converts each server
 * record, passes the batch and its paging totals to the helper, and shows the helper's accumulated
 * items.
 */
package com.branodor.hospital.function.schedule.stopmedicallist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.PagingHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.StopMedicalApplyListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StopMedicalListPresenter extends BaseListPresenter<StopMedicalListView> {
    private AppLoginTable loginTable;
    private PagingHelper pagingHelper;
    public void reset() {
        if (pagingHelper != null) {
            pagingHelper.reset();
        }
    }
    /**
     * Calls reset on the helper every time. If hasFullPage is then false, the current items are
     * shown and loadList skips the request.
     */
    private boolean ensureReady() {
        boolean result = true;
        if (loginTable == null) {
            loginTable = AppLoginTable.getFromDb();
        }
        if (pagingHelper == null) {
            pagingHelper = new PagingHelper(getBaseAdapter());
        }
        pagingHelper.reset();
        if (!pagingHelper.hasFullPage()) {
            getView().showList(pagingHelper.getItems());
            result = false;
        }
        return result;
    }
    public void loadList (final String auditState,boolean showLoading){
        if (!ensureReady())
            return;
        // Only reached when ensureReady returned true, so loginTable and pagingHelper are non-null
        // inside the builder and the callbacks.
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/stopApplyList")
                .a(getActivity())
                .a("加载中...")
                .c(showLoading)
                .a(StopMedicalApplyListResult.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams rawParams) {
                        params.put("hisUserId",loginTable.getUsername());
                        // Null leaves the parameter out entirely, while the "" set by the "全部"
                        // filter is still sent, empty.
                        if (auditState != null){
                            params.put("auditState",""+auditState);
                        }
                        params.put("pageSize",""+pagingHelper.getPageSize());
                        // nextPage is called while the parameters are built, so the page number is
                        // taken at request time.
                        params.put("currentPage",""+pagingHelper.nextPage());
                        // Sends only the first role; an empty role list makes get(0) throw.
                        params.put("roleCode",loginTable.getRoleList().get(0));
                    }
                })
                .a(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (StopMedicalApplyListResult) result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    public void handleResult(RequestInfo requestInfo, StopMedicalApplyListResult result) {
                        bindResult(result);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // A failed request shows an empty list instead of keeping the previous
                        // rows.
                        bindResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public  void bindResult(StopMedicalApplyListResult result) {
        // Re-read from the database on every result. Every row takes its sex from this logged-in
        // user, not from the record.
        loginTable = AppLoginTable.getFromDb();
        List<StopMedicalListModel> list = new ArrayList<>();
        if (result == null){
            getView().showList(list);
            return;
        }
        // A response without data leaves the view unchanged.
        if (result.getData() == null){
            return;
        }
        for (int i = 0;i < result.getData().getList().size() ;i++){
          StopMedicalApplyListResult.DataBean.ListBean bean =  result.getData().getList().get(i);
          StopMedicalListModel model = new StopMedicalListModel();
            model.setDataBean(bean);
            model.setName(bean.getDoctorName());
            model.setDate(bean.getStopDate());
            model.setCheckDate(bean.getCrtTime());
            model.setRoom(bean.getDeptName());
            model.setSex(loginTable.getSex());
            model.setId(bean.getId());
            // Server states 0 to 4 map to the same-numbered constants. Any other value keeps the
            // model's default Status_Pass, so a state of 7 displays as approved.
            if (bean.getAuditState() ==0){
                model.setStatus(StopMedicalListModel.Status_NoCheck);
            }else if (bean.getAuditState() ==1){
                model.setStatus(StopMedicalListModel.Status_Pass);
            }else  if (bean.getAuditState() ==2){
                model.setStatus(StopMedicalListModel.Status_NoPass);
            }else if (bean.getAuditState() ==3){
                model.setStatus(StopMedicalListModel.Status_CheXiao);
            }else if (bean.getAuditState() ==4){
                model.setStatus(StopMedicalListModel.Status_OutDate);
            }
          list.add(model);
        }
        // Gives the helper the server's page size, total row count and total page count along with
        // this batch. The view then receives getItems, the helper's list, rather than only this
        // batch.
        pagingHelper.onLoaded(result.getData().getPageSize(),result.getData().getTotalRow(),result.getData().getTotalPage(),list);
        getView().showList(pagingHelper.getItems());




    }
}
