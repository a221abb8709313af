/*
 * Loads pages of visit applications from the schedule apply-list endpoint and turns each bean into
 * an ApplyListModel for the view. The flow runs loadList, then ensureReady, then the request;
 * success or failure ends in showResult, which calls the view's showList. loginInfo supplies the
 * user id, first role and the sex shown on rows. pageHelper is created lazily on the first load
 * and tracks paging across calls, so resetPaging only has an effect after a load.
 */
package com.branodor.hospital.function.schedule.outcall_applylist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.PagingHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListNetResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyListPresenter extends BaseListPresenter<ApplyListView> {
    private AppLoginTable loginInfo;
    private PagingHelper pageHelper;
    /**
     * Before the first loadList there is no pager, so this does nothing.
     */
    public void resetPaging(){
        if(pageHelper!=null){
            pageHelper.reset();
        }
    }
    /**
     * A null result (the failure path) shows an empty list built here and does not touch the
     * pager. A non-null result with null data shows nothing and leaves the view as it was.
     */
    public void showResult(ScheduleApplyListNetResult netResult) {
        // Reloaded on every result, replacing the instance read in ensureReady.
        loginInfo = AppLoginTable.getFromDb();
        List<ApplyListModel> listModels = new ArrayList<>();
        if (netResult == null) {
            getView().showList(listModels);
            return;
        }
        if(netResult.getData()!=null) {
            // Each bean becomes one model. Name, visit date, update time and department come from
            // the bean.
            for (int i = 0; i < netResult.getData().getList().size(); i++) {//循环转换成页面需要的数据
                ScheduleApplyListNetResult.DataBean.ListBean info = netResult.getData().getList().get(i);
                ApplyListModel model = new ApplyListModel();
                model.setDataBeans(info);
                model.setName(info.getDoctorName());
                model.setDate(info.getVisitDate());
                model.setCheckDate(info.getUpdTime());
                model.setRoom(info.getDeptName());
                // Sex comes from the logged-in user rather than the bean, so every row gets the
                // same avatar.
                model.setSex(loginInfo.getSex());

                // The string audit state maps onto the matching int constant. A null or
                // unrecognised value keeps the model's default, Status_Pass.
                if(info.getAuditState()!=null) {
                    if (info.getAuditState().equals("4")) {
                        model.setStatus(ApplyListModel.Status_NoCheck);
                    } else if (info.getAuditState().equals("1")) {
                        model.setStatus(ApplyListModel.Status_Pass);
                    } else if (info.getAuditState().equals("2")) {
                        model.setStatus(ApplyListModel.Status_NoPass);
                    } else if (info.getAuditState().equals("3")) {
                        model.setStatus(ApplyListModel.Status_CheXiao);
                    }else if(info.getAuditState().equals("5")){
                        model.setStatus(ApplyListModel.Status_Past);
                    }
                }
                listModels.add(model);
            }
        // The pager receives the page size, total rows and total pages from the response plus this
        // page's models. The view is then given pageHelper.getItems(), not listModels directly.
        pageHelper.onLoaded(netResult.getData().getPageSize(), netResult.getData().getTotalRow(), netResult.getData().getTotalPage(), listModels);
        getView().showList(pageHelper.getItems());
        }
    }

    /**
     * Runs before every request. It loads the login record and builds the pager over the base
     * adapter only once, but resets the pager on every call. If the pager then reports no full
     * page, the current items are shown and false skips the network request.
     */
    private boolean ensureReady(){//初始化
        boolean needLoad = true;
        if (loginInfo == null) {
            loginInfo = AppLoginTable.getFromDb();
        }
        if (pageHelper == null) {
            pageHelper = new PagingHelper<>(getBaseAdapter());
        }

        pageHelper.reset();
        if (!pageHelper.hasFullPage()) {
            getView().showList(pageHelper.getItems());
            needLoad = false;
        }
        return needLoad;
    }

    /**
     * A status of -1 means no filter. canLoading only controls whether the loading dialog appears.
     */
    public void loadList(final int status, boolean canLoading) {
        if (ensureReady()) {
            AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/scheduleApplyList").setActivity(getActivity()).setLoadingText("正在提交...").setShowLoading(canLoading)
                    .setResultClass(ScheduleApplyListNetResult.class)
                    .setParamsBuilder(new ParamsBuilder() {
                        @Override
                        protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                            params.put("hisUserId", loginInfo.getUsername());
                            // Negative codes leave auditState out of the request entirely, e.g. -1
                            // sends no status parameter while 2 sends "2".
                            if (status >= 0) {
                                params.put("auditState", status + "");
                            }
                            params.put("pageSize", pageHelper.getPageSize() + "");
                            // The page number comes from the pager at the moment the parameters
                            // are built.
                            params.put("currentPage", pageHelper.nextPage() + "");//获取下一页
                            // Uses the first role of the logged-in user; the role list must hold
                            // at least one entry, or get(0) throws.
                            params.put("roleCode", loginInfo.getRoleList().get(0));
                        }
                    }).request(new RequestCallback2() {
                        @Override
                        public void onStart(RequestInfo requestInfo) {
                        }
                        @Override
                        public void onSuccess(RequestInfo requestInfo, Object object) {
                            // The cast matches the class given to setResultClass above.
                            ScheduleApplyListNetResult response = (ScheduleApplyListNetResult) object;
                            handleResult(requestInfo, response);
                        }
                        public void handleResult(RequestInfo requestInfo, ScheduleApplyListNetResult response) {
                            showResult(response);
                        }
                        @Override
                        public void onFailure(String code, String error) {
                            // Routing failure through showResult(null) makes the list show empty
                            // instead of keeping stale rows.
                            showResult(null);
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

}
