/*
 * Loads the waiting and received patient lists from the server page by page and starts
 * consultations, reporting results to a MainView. Each loadList call sends one request; its type
 * picks the waiting list, the received list, or a chain that fetches both and delivers them
 * together through showInitData. The presenter keeps its own copies of the two lists, a page
 * counter for each, and finishStatus, the status of the last request; the reset methods clear
 * these so a reload starts from page 1. startClinic reports the server's acceptance through
 * openPatientDetail, after which the activity reloads both lists.
 */
package com.branodor.hospital.function.onlineoutpatient.mvp;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.WaitListNetResult;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MainPresenter extends BaseListPresenter<MainView> {

    /**
     * Filled by the chain load and by the first page after a reset; later pages go only to the
     * view, so a non-empty list here means the first page has already been shown.
     */
    ArrayList<MainRecycleModel> waitList = new ArrayList<>();
    ArrayList<MainRecycleModel> receivedList = new ArrayList<>();

    /**
     * Next page to request for each list, starting at 1 and raised by one in onComplete after each
     * request of that list.
     */
    private int waitPage = 1;
    private int receivedPage = 1;

    //请求的完成状态 0：候诊列表 1：已接诊
    private String finishStatus = "";


    /**
     * Clears both lists and page counters, so the next type 3 call starts again from the waiting
     * list.
     */
    public void resetAll() {
        finishStatus = "";
        waitPage = 1;
        receivedPage = 1;
        waitList.clear();
        receivedList.clear();
    }

    /**
     * Resets only the waiting side; finishStatus is cleared too, so a later type 3 call would also
     * start from the waiting list.
     */
    public void resetWaitList() {
        finishStatus = "";
        waitPage = 1;
        waitList.clear();
    }

    public void resetReceivedList() {
        finishStatus = "";
        receivedPage = 1;
        receivedList.clear();
    }

    /**
     * Type 3 is a two-step chain. An empty finishStatus becomes "0" and loads waiting rows, then
     * onComplete calls again and "0" becomes "1" for received rows. A status already at "1" loads
     * only received rows. Callbacks use the status value the request was
     * built with.
     */
    public void loadList(final int type, final boolean loading) {
            //1 候诊列表 2 已接诊 3 依次加载两个列表
            if(type == 1) {
                finishStatus = "0";
            } else if(type == 2) {
                finishStatus = "1";
            } else if(type == 3) {
                if(loading) showLoading();
                if(TextUtils.isEmpty(finishStatus)) {
                    finishStatus = "0";
                } else {
                    if("0".equals(finishStatus)) {
                        finishStatus = "1";
                    }
                }
            }

                    // Captured per request, because finishStatus can change before the callbacks
                    // run, for example when the chain starts its next step.
                    final String status = finishStatus;
                    AbsNetManager.getCommonNet("/api/doctorTreatment/registration/waitList")
                        .setActivity(getActivity())
                        .setResultClass(WaitListNetResult.class)
                        .setShowLoading(false)
                        .setParamsBuilder(new ParamsBuilder() {
                            @Override
                            protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                                // Without a stored login the user id and finishStatus are left
                                // out, but the page parameters are still sent.
                                AppLoginTable table = AppLoginTable.getFromDb();
                                if (table != null) {
                                    params.put("hisUserId",table.getUsername());
                                    params.put("finishStatus", status);
                                }
                                // Both lists use pages of 7 rows; MainUiView turns on load more
                                // only when a first page is that full.
                                if(status.equals("0")) {
                                    params.put("currentPage",waitPage + "");
                                    params.put("pageSize","7");
                                } else if(status.equals("1")) {
                                    params.put("currentPage",receivedPage + "");
                                    params.put("pageSize","7");
                                }

                            }
                        }).request(new RequestCallback2<WaitListNetResult>() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, WaitListNetResult resultData) {
                        bindWaitList(requestInfo,resultData);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {
                        if(status.equals("0")) {
                            // Raising the counter here makes the next call for the same list ask
                            // for the following page: after page 1 of the waiting list, waitPage
                            // is 2.
                            waitPage++;
                        } else if(status.equals("1")) {
                            receivedPage++;
                        }
                        if(type == 3) {
                            if(status.equals("0")) {
                                // Second step of the chain: with finishStatus still "0", this call
                                // switches it to "1" and requests the received list with the same
                                // loading flag, so the indicator may be shown again. Loading is
                                // dismissed only after the received step.
                                loadList(3,loading);
                            } else {
                                dismissLoading();
                            }
                        }
                    }

                    public void bindWaitList(RequestInfo info, WaitListNetResult data) {
                        ArrayList<MainRecycleModel> models = new ArrayList<>();

                        if (data != null && data.getData() != null) {

                            for (int i = 0; i < data.getData().getList().size(); i++) {
                                WaitListNetResult.DataBean.ListBean listBean = data.getData().getList().get(i);

                                MainRecycleModel model = new MainRecycleModel();
                                // Patient type 1 becomes 3, and any other value becomes 4.
                                model.patientType = listBean.getPatientType() == 1? 3:4;
                                // Date, time range and record status are copied only when a
                                // registration time is present.
                                if (!TextUtils.isEmpty(listBean.getRegistrationTime())) {
                                    String duration = listBean.getDetailTime();
                                    String date = listBean.getRegistrationDate();
                                    model.duration = duration;
                                    model.date = date;
                                    model.medicalWriteStatus = listBean.getMedicalWriteStatus();
                                }
                                // Rows of the waiting request carry their own finishStatus: "0" is
                                // waiting, "2" is in consultation, and any other value keeps the
                                // Type_Wait default. Every row of the received request is marked
                                // received.
                                if(status.equals("0")) {
                                    //候诊列表里同时有待接诊和接诊中的患者，这里需要区分开两种状态
                                    if("0".equals(listBean.getFinishStatus())) {
                                        model.waitOrReceived = MainRecycleModel.Type_Wait;
                                    } else if("2".equals(listBean.getFinishStatus())) {
                                        model.waitOrReceived = MainRecycleModel.Type_Clinicing;
                                        //接诊中
                                    }
                                }else if(status.equals("1")) {
                                    model.waitOrReceived = MainRecycleModel.Type_Received;
                                }

                                model.patientNo = listBean.getRegiNumber();
                                model.id = listBean.getRegistrationId();
                                model.age = listBean.getAge();
                                model.gender = listBean.getSex();
                                model.name = listBean.getPatiName();
                                model.userId = listBean.getUserId();
                                model.idCard = listBean.getIdCard();
                                models.add(model);
                            }

                            // For a single list, the presenter's copy decides replace or add. An
                            // empty copy means a first page, so the rows are stored and the view's
                            // page is replaced through appendWaitList; otherwise showWaitList adds
                            // them below the rows shown. Example: after resetWaitList, page 1 with
                            // 7 rows fills waitList; page 2 then finds size 7 and is added.
                            if(type == 1) {
                                if(waitList.size() == 0) {
                                    waitList.addAll(models);
                                    getView().appendWaitList(models);
                                } else {
                                    getView().showWaitList(models);
                                }
                            } else if(type == 2) {
                                if(receivedList.size() == 0) {
                                    receivedList.addAll(models);
                                    getView().appendReceivedList(models);
                                } else {
                                    getView().showReceivedList(models);
                                }
                            } else if(type == 3) {
                                if(status.equals("0")) {
                                    waitList.addAll(models);
                                } else if(status.equals("1")) {
                                    receivedList.addAll(models);
                                    getView().showInitData(waitList,receivedList);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // A failed waiting step still moves on to the received step through
                        // onComplete. A failed received step shows whatever the lists already hold.
                        if(type == 3) {
                            if(status.equals("1")) {
                                if(getView() != null)
                                    getView().showInitData(waitList,receivedList);

                            }
                        } else if(type == 1) {
                            // A null list reaches the view: on a first page it replaces the page
                            // data, on later pages MainUiView ends load more for that page.
                            if(waitList.size() ==0) {
                                getView().appendWaitList(null);
                            } else {
                                getView().showWaitList(null);
                            }
                        } else if(type == 2) {
                            if(receivedList.size() ==0) {
                                getView().appendReceivedList(null);
                            } else {
                                getView().showReceivedList(null);
                            }
                        }
                    }
                });
    }

    public void showHospitalTitle() {
        getView().showTitle("中山大学孙逸仙纪念医院");
        getView().onPageSelected(10);
    }

    public void startClinic(final MainRecycleModel model, boolean loading) {
        // Read once before the request; the parameters send the row's patientNo as the
        // registration number.
        final AppLoginTable table = AppLoginTable.getFromDb();
       AbsNetManager.getCommonNet("/api/doctorTreatment/registration/startClinic")
               .setActivity(getActivity())
               .setShowLoading(loading)
               .setResultClass(CommonNetResult.class)
               .setParamsBuilder(new ParamsBuilder() {
                   @Override
                   protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                       params.put("regiNumber",model.patientNo);
                       params.put("hisUserId", table.getUsername());
                   }
               })
               .request(new RequestCallback2<CommonNetResult>() {
                   @Override
                   public void onSuccess(RequestInfo requestInfo, CommonNetResult resultData) {
                    bindClinicResult(requestInfo,resultData);
                   }

                   @Override
                   public void onStart(RequestInfo requestInfo) {

                   }

                   @Override
                   public void onComplete() {

                   }

                   // Any successful response counts: the row is marked in consultation, and the
                   // view reloads and opens details.
                   public void bindClinicResult(RequestInfo info, CommonNetResult result) {

                       model.waitOrReceived = MainRecycleModel.Type_Clinicing;
                       getView().openPatientDetail(model);
                   }

                   @Override
                   public void onFailure(String message, String errorCode) {
                       // Error code "204" is passed over silently; the message of any other
                       // failure is handed on.
                       if(!"204".equals(errorCode)) {
                           com.blankj.utilcode.util.e.a(message);
                       }
                   }
               });
    }
}
