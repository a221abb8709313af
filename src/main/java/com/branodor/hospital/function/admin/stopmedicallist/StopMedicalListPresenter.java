/*
 * Fetches the logged-in user's stop-service applications page by page and keeps the results in two
 * lists, unaudited and audited, which the view shows as two tabs. A combined load runs as a chain.
 * The first call requests the unaudited page, and its completion or failure calls loadList again,
 * which switches auditState to "-1" and requests the audited page; loading is dismissed after
 * that. Load-more calls request a single page for one tab and send only that page to the view.
 * Page counters advance only on success, and reset must run before each combined load so that the
 * chain starts from the unaudited list.
 */
package com.branodor.hospital.function.admin.stopmedicallist;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.StopMedicalApplyListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the current user's applications as two lists, 10 per page. auditState "0" selects
 * unaudited and "-1" audited. A request keeps the state of its own loadList call for its params,
 * its page counter and the status of its items.
 */
public class StopMedicalListPresenter extends BaseListPresenter<StopMedicalListView> {

    /**
     * These feed showInitData. A load-more page is added only while its list is empty, so after
     * the combined load each list keeps its first page and later pages go only to the view.
     */
    ArrayList<StopMedicalListModel> unauditedList = new ArrayList<>();
    ArrayList<StopMedicalListModel> auditedList = new ArrayList<>();
    private int unauditedPage = 1;
    private int auditedPage = 1;
    /**
     * Shared by all requests. reset clears it, and a type-3 call treats the cleared value as the
     * start of the chain.
     */
    private String auditState = "";

    public void reset() {
        this.auditState = "";
        this.unauditedPage = 1;
        this.auditedPage = 1;
        this.unauditedList.clear();
        this.auditedList.clear();
    }

    /**
     * loadType 1 loads the next unaudited page, 2 the next audited page;
     * 3 loads the unaudited list first ("0") and then the audited list ("-1").
     */
    public void loadList(final int loadType, final boolean showProgress) {
        if (loadType == 1) {
            auditState = "0";
        } else if (loadType == 2) {
            auditState = "-1";
        } else if (loadType == 3) {
            if (showProgress) {
                showLoading();
            }
            // The first type-3 call after reset picks "0". The follow-up call from onComplete or
            // onFailure sees "0" and moves to "-1". A type-3 call that finds "-1" keeps it.
            if (TextUtils.isEmpty(auditState)) {
                auditState = "0";
            } else {
                if (auditState.equals("0")) {
                    auditState = "-1";
                }
            }
        }

        final String requestState = auditState;
        final AppLoginTable appLoginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/stopApplyList").a(getActivity()).a(StopMedicalApplyListResult.class)
                .a(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> paramsPath, JsonParams params) {
                        paramsPath.put("hisUserId", appLoginTable.getUsername());
                        paramsPath.put("auditState", requestState);
                        if (requestState.equals("0")) {
                            paramsPath.put("currentPage", unauditedPage + "");
                            paramsPath.put("pageSize", 10 + "");
                        } else if (requestState.equals("-1")) {
                            paramsPath.put("currentPage", auditedPage + "");
                            paramsPath.put("pageSize", 10 + "");
                        }
                        // Only the user's first role is sent, so getRoleList must hold at least
                        // one entry or get(0) throws.
                        paramsPath.put("roleCode", appLoginTable.getRoleList().get(0));
                    }
                }).a(new RequestCallback2() {
            @Override
            public void onStart(RequestInfo task) {

            }

            @Override
            public void onComplete() {
                // In a combined load, a state still at "0" means only the unaudited half has run,
                // so the audited half is started with the same progress flag. Otherwise the chain
                // ends here and loading is dismissed.
                if (loadType == 3) {
                    if (auditState.equals("0")) {
                        loadList(3, showProgress);
                    } else {
                        dismissLoading();
                    }
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onSuccess(RequestInfo task, Object result) {
                handleSuccess(task, (StopMedicalApplyListResult) result);
            }

            public void handleSuccess(RequestInfo task, StopMedicalApplyListResult result) {
                // Example: a successful first unaudited request moves unauditedPage from 1 to 2,
                // so the next load-more asks for currentPage 2.
                if (requestState.equals("0")) {
                    unauditedPage++;
                } else if (requestState.equals("-1")) {
                    auditedPage++;
                }
                handleResult(loadType, result);
            }

            @Override
            public void onFailure(String message, String errorCode) {
                // A failed unaudited half still moves on to the audited half. A failed audited
                // half shows whatever the lists already hold, such as the unaudited page alone.
                if (loadType == 3) {
                    if (auditState.equals("0")) {
                        loadList(3, showProgress);
                    } else if(auditState.equals("-1")){
                        if (getView() != null) {
                            getView().showInitData(unauditedList, auditedList);
                        }
                    }
                } else if (loadType == 1) {
                    // Passing null makes the UI end paging for this tab.
                    if (getView() != null) {
                        getView().showUncheckedData(null);
                    }
                    dismissLoading();
                } else if (loadType == 2) {
                    if (getView() != null) {
                        getView().showCheckedData(null);
                    }
                    dismissLoading();
                }

                // Failures with errorCode "204" skip the e.a call; every other failure passes its
                // message to it.
                if (!"204".equals(errorCode)) {
                    com.blankj.utilcode.util.e.a(message);
                }
            }
        });
    }

    private void handleResult(int loadType, StopMedicalApplyListResult result) {
        ArrayList<StopMedicalListModel> models = new ArrayList<>();
        // Load-more types fix the state. A combined load reads the shared auditState, which the
        // chain has set to the half in progress.
        String state = loadType == 1 ? "0" : loadType == 2 ? "-1" : auditState;
        List<StopMedicalApplyListResult.DataBean.ListBean> list = new ArrayList<>();
        // A missing data object or list gives an empty page. On a load-more, the UI then ends
        // paging for that tab.
        if (result.getData() != null && result.getData().getList() != null) {
            list = result.getData().getList();
        }
        for (int i = 0; i < list.size(); i++) {
            StopMedicalListModel model = new StopMedicalListModel();
            String status = String.valueOf(list.get(i).getAuditState());
            // Every item in the unaudited list gets status 0. In the audited list, an item
            // auditState of 2 maps to status 2 and any other value maps to 1.
            if (state.equals("0")) {
                model.setStatus(0);
            } else if (state.equals("-1")) {
                if (status.equals("2")) {
                    model.setStatus(2);
                } else {
                    model.setStatus(1);
                }
            }
            model.setDoctorName(list.get(i).getDoctorName());
            model.setDeptName(list.get(i).getDeptName());
            model.setDeptCode(list.get(i).getDeptCode());
            model.setOutTime(list.get(i).getStopDate());
            model.setApplyTime(list.get(i).getCrtTime());
            model.setId(list.get(i).getId());
            models.add(model);
        }

        if (loadType == 1) {
            if (unauditedList.size() == 0) {
                unauditedList.addAll(models);
            }
            getView().showUncheckedData(models);
        } else if (loadType == 2) {
            if (auditedList.size() == 0) {
                auditedList.addAll(models);
            }
            getView().showCheckedData(models);
        } else if (loadType == 3) {
            // Each half of the chain adds its page and then sends both lists again, so
            // showInitData runs once per half.
            if (auditState.equals("0")) {
                unauditedList.addAll(models);
            } else if (auditState.equals("-1")) {
                auditedList.addAll(models);
            }
            getView().showInitData(unauditedList, auditedList);
        }
    }
}
