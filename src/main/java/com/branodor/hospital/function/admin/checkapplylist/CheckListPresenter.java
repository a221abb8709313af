/*
 * Fetches schedule applications from one endpoint in two filtered streams: auditState "4" for
 * pending and "-1" for audited. Each stream has its own page counter and a page size of 10. The
 * initial load (viewType 3) is a chain. The first request goes out with "4", its onComplete calls
 * loadData(3) again, which switches the filter to "-1", and that stage's onComplete dismisses the
 * loading dialog. The two lists gather the init results for showInitData. Load-more (viewType 1 or
 * 2) fetches the next page of one stream, and the view appends that page.
 */
package com.branodor.hospital.function.admin.checkapplylist;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListNetResult;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckListPresenter extends BaseListPresenter<CheckListView> {
    /**
     * Hold the initial page of each stream. Both lists are passed together to showInitData, so the
     * first screen can show both tabs.
     */
    ArrayList<ApplyListModel> pendingList = new ArrayList<>();
    ArrayList<ApplyListModel> auditedList = new ArrayList<>();
    /**
     * 1-based page numbers for the next request of each stream. They advance only in parseResult.
     */
    private int pendingPage = 1;
    private int auditedPage = 1;
    /**
     * The last requested filter. Each request keeps its own copy, which its callbacks use to choose
     * which page counter advances and which list the result fills.
     */
    private String auditState = "";

    /**
     * Must run before a fresh init. Otherwise the filter state machine in loadData would skip the
     * pending stage, and the lists would keep old rows.
     */
    public void reset() {
        auditState = "";
        pendingPage = 1;
        auditedPage = 1;
        pendingList.clear();
        auditedList.clear();
    }

    public void loadData(int viewType, boolean showDialog) {
        //viewType  1-- load 未审核 data
        //viewType  2-- load 已审核 data
        //viewType  3- init
        if (viewType == 1) {
            auditState = "4";
        } else if (viewType == 2) {
            auditState = "-1";
        } else if (viewType == 3) {

            // The loading dialog is shown only for init. Load-more relies on the list's own
            // footer.
            if (showDialog) {
                showLoading();
            }
            // Init state machine: an empty filter goes to "4", and "4" goes to "-1". With "-1" the
            // filter stays "-1". After reset, the first call uses "4" and its onComplete call uses
            // "-1". A second init without reset would fetch audited again.
            if(TextUtils.isEmpty(auditState)){
                auditState="4";
            }else if(auditState.equals("4")){
                auditState="-1";
            }
        }

        final AppLoginTable appLoginTable = AppLoginTable.getFromDb();
        // Captured per request, because auditState can change before the response arrives, for
        // example when a load-more call starts meanwhile. All callbacks read this copy.
        final String requestState = auditState;

        NetRequestFactory.buildRequest("/api/doctorTreatment/schedule/scheduleApplyList").bindActivity(getActivity())
                .resultClass(ScheduleApplyListNetResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> map, JsonParams jsonParams) {

                        map.put("hisUserId", appLoginTable.getUsername());
                        // Page size 10 matches the threshold in CheckListUiView.setInitData, which
                        // turns on load-more only when a first page comes back full.
                        if (requestState.equals("4")) {
                            map.put("currentPage", pendingPage + "");
                            map.put("pageSize", "10");
                        } else if (requestState.equals("-1")) {
                            map.put("currentPage", auditedPage + "");
                            map.put("pageSize", "10");
                        }
                        map.put("auditState", requestState);
                        map.put("roleCode", appLoginTable.getRoleList().get(0));
                    }
                }).execute(new RequestCallback2() {
            @Override
            public void onStart(RequestInfo request) {
            }

            @Override
            public void onSuccess(RequestInfo request, Object result) {
                ScheduleApplyListNetResult data = (ScheduleApplyListNetResult) result;
                parseResult(request, data);
            }

            public void parseResult(RequestInfo request, ScheduleApplyListNetResult result) {
                // The page counter advances on every success, even an empty page. After init,
                // pendingPage is 2, so the first pending load-more asks for page 2.
                if (requestState.equals("4")) {
                    pendingPage++;
                } else if (requestState.equals("-1")) {
                    auditedPage++;
                }
                // handleResult reads this.auditState. The field is switched to this request's
                // filter for that call and then restored, so the init state machine sees the value
                // it had before.
                String latestState = auditState;
                auditState = requestState;
                handleResult(viewType, result);
                auditState = latestState;
            }

            @Override
            public void onFailure(String description, String errorNo) {
                if (viewType == 3) {
                    // A failed pending stage still moves on to the audited stage through
                    // onComplete, so the init sequence continues.
                    if (requestState.equals("-1")) {
                        // At the audited stage, whatever the lists already hold is shown, so the
                        // screen still opens when that stage fails.
                        if (getView() != null) {
                            getView().showInitData(pendingList,auditedList);
                        }
                    }
                } else if (viewType == 1) {
                    // Passing null makes the view end load-more for that tab.
                    if (getView() != null) {
                        getView().showUncheckedData(null);
                    }
                    dismissLoading();
                } else if (viewType == 2) {
                    if (getView() != null) {
                        getView().showCheckedData(null);
                    }
                    dismissLoading();
                }

                // Error code "204" is not shown. Every other failure passes its description on.
                if (!"204".equals(errorNo)) {
                    com.blankj.utilcode.util.e.a(description);
                }
            }

            @Override
            public void onComplete() {
                if (viewType == 3) {
                    // The pending stage starts the audited stage. The audited stage ends the chain
                    // and closes the dialog.
                    if (requestState.equals("4")) {
                        loadData(3, showDialog);
                    } else {
                        dismissLoading();
                    }
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Converts each returned bean to an ApplyListModel and gives it a display status. Pending rows
     * get 4. Audited rows get 2 when the bean's auditState is "2" and 1 otherwise. With no data or
     * no list it returns before any view call, so an init stage with no data leaves the screen
     * unchanged.
     */
    private void handleResult(int viewType, ScheduleApplyListNetResult data) {
        ArrayList<ApplyListModel> list = new ArrayList<>();
        if (data.getData() == null || data.getData().getList() == null) {
            return;
        }
        List<ScheduleApplyListNetResult.DataBean.ListBean> listBeans = data.getData().getList();
        for (int i = 0; i < listBeans.size(); i++) {
            ApplyListModel applyListModel = new ApplyListModel();
            String auditState = listBeans.get(i).getAuditState();
            if (this.auditState.equals("4")) {
                applyListModel.setStatus(4);
            } else if (this.auditState.equals("-1")) {
                if (auditState.equals("2")) {
                    applyListModel.setStatus(2);
                } else {
                    applyListModel.setStatus(1);
                }
            }
            applyListModel.setName(listBeans.get(i).getDoctorName());
            applyListModel.setRoom(listBeans.get(i).getDeptName());
            applyListModel.setDeptCode(listBeans.get(i).getDeptCode());
            applyListModel.setDate(listBeans.get(i).getVisitDate());
            applyListModel.setCheckDate(listBeans.get(i).getCrtTime());
            applyListModel.setId(listBeans.get(i).getId());
            list.add(applyListModel);
        }

        // For load-more, the page is kept in the init list only if that list is still empty. The
        // view receives just the new page to append.
        if (viewType == 1) {
            if (pendingList.size() == 0) {
                pendingList.addAll(list);
            }
            getView().showUncheckedData(list);
        } else if (viewType == 2) {
            if (auditedList.size() == 0) {
                auditedList.addAll(list);
            }
            getView().showCheckedData(list);
        } else if (viewType == 3) {
            // Init fills the list for the current stage, then shows both lists. The view is set
            // twice: first with pending rows and an empty audited list, then with both.
            if (this.auditState.equals("4")) {
                pendingList.addAll(list);
            } else if (this.auditState.equals("-1")) {
                auditedList.addAll(list);
            }
            getView().showInitData(pendingList,auditedList);
        }
    }
}
