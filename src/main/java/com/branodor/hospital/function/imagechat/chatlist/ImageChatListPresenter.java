/*
 * Loads consultation lists page by page from the consultList endpoint, for waiting or ongoing
 * consultations (status "1") and finished ones (status "3"). loadList picks the status from a tab
 * code. Code 3 is a two-step chain: the first request fetches status "1", and its completion or
 * failure calls loadList(3) again, which moves on to "3" and then delivers both lists together.
 * handleResult converts rows into UserChatInfoModel and either stores them and refreshes a tab, or
 * hands them over as a further page. The reset methods must run before any reload that should
 * start again from page 1.
 */
package com.branodor.hospital.function.imagechat.chatlist;

import android.text.TextUtils;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageChatListPresenter extends BaseListPresenter<ImageChatListView> {
    /**
     * Each list holds only a tab's first-loaded page; later pages go straight to the view. Whether
     * a list is empty decides between the refresh path and the append path.
     */
    ArrayList<UserChatInfoModel> waitingList = new ArrayList<>();
    ArrayList<UserChatInfoModel> doneList = new ArrayList<>();
    /**
     * Page counters start at 1 and advance only after a successful load of that status, so a
     * failed page is requested again next time.
     */
    private int waitingPage = 1;
    private int donePage = 1;
    // "1" requests waiting/ongoing consultations, "3" finished ones
    private String consultStatus = "";

    /**
     * Returns to the state before the first load, so the next loadList(3) starts the chain again
     * from status "1".
     */
    public void resetAll() {
        consultStatus = "";
        waitingPage = 1;
        donePage = 1;
        waitingList.clear();
        doneList.clear();
    }

    public void resetWaiting() {
        consultStatus = "";
        waitingPage = 1;
        waitingList.clear();
    }

    public void resetDone() {
        consultStatus = "";
        donePage = 1;
        doneList.clear();
    }

    // tab 1: waiting list, tab 2: done list, tab 3: initial load of both lists one after another
    public void loadList(final int tab, final boolean needLoading) {
        // For code 3, the status steps from "" to "1" to "3" and then stays at "3". After
        // resetAll, the first call requests waiting page 1; its onComplete calls loadList(3)
        // again, which requests done page 1, and that call's completion dismisses the loading
        // indicator. Any other tab code leaves the status unchanged.
        if (tab == 1) {
            consultStatus = "1";
        } else if (tab == 2) {
            consultStatus = "3";
        } else if (tab == 3) {
            if (needLoading) {
                showLoading();
            }
            if (TextUtils.isEmpty(consultStatus)) {
                consultStatus = "1";
            } else if (consultStatus.equals("1")) {
                consultStatus = "3";
            }
        }
        // This snapshot lets the callbacks count pages and drive the chain using the status this
        // request was sent with.
        final String status = consultStatus;
        AppLoginTable appLoginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/consult/consultList")
                .setActivity(getActivity())
                .setResultClass(ImageChatListResult.class)
                .setShowDialog(false)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("hisUserId", appLoginTable.getUsername());
                        params.put("consultStatus", consultStatus);
                        // The page size of 10 matches the threshold of 10 that
                        // ImageChatListUiView.setInitData uses to enable load-more.
                        if (consultStatus.equals("1")) {
                            params.put("currentPage", waitingPage + "");
                            params.put("pageSize", "10");
                        } else if (consultStatus.equals("3")) {
                            params.put("currentPage", donePage + "");
                            params.put("pageSize", "10");
                        }
                    }
                })
                .execute(new RequestCallback2() {
                    // Set when onFailure has already started the next step of the chain, so that a
                    // later onComplete does not start the done-list load a second time.
                    private boolean chained;

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        onSuccessResult(requestInfo, (ImageChatListResult) result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {
                        // Only code 3 uses completion. After the "1" step it continues the chain;
                        // after the "3" step it dismisses the loading indicator.
                        if (tab == 3) {
                            if (status.equals("1")) {
                                if (!chained) {
                                    loadList(3, needLoading);
                                }
                            } else {
                                dismissLoading();
                            }
                        }
                    }

                    public void onSuccessResult(RequestInfo requestInfo, ImageChatListResult result) {
                        if (status.equals("1")) {
                            waitingPage++;
                        } else if (status.equals("3")) {
                            donePage++;
                        }
                        // handleResult reads the field, so it is restored to this request's status
                        // before the rows are classified.
                        consultStatus = status;
                        handleResult(tab, result);
                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // In the chain, a failed waiting load still goes on to load the done list,
                        // and a failed done load shows whatever was collected. For code 1 or 2, an
                        // empty list gets a null refresh, which stops the spinner; otherwise a
                        // null page goes to the view, which ends load-more.
                        if (tab == 3) {
                            if (status.equals("1")) {
                                chained = true;
                                loadList(3, needLoading);
                            } else if (status.equals("3")) {
                                if (getView() != null) {
                                    getView().showInitialLists(waitingList, doneList);
                                }
                            }
                        } else if (tab == 1) {
                            if (waitingList.size() == 0) {
                                getView().refreshWaitingList(null);
                            } else {
                                getView().showWaitingList((ArrayList<UserChatInfoModel>) null);
                            }
                        } else if (tab == 2) {
                            if (doneList.size() == 0) {
                                getView().refreshReceivedList(null);
                            } else {
                                getView().showDoneList(null);
                            }
                        }
                    }
                });
    }

    /**
     * When the result or its data is null, nothing is stored or sent to the view.
     */
    private void handleResult(int tab, ImageChatListResult result) {
        ArrayList<UserChatInfoModel> mList = new ArrayList<>();
        if (result != null && result.getData() != null) {
            List<ImageChatListResult.DataBean.ListBean> list = result.getData().getList();
            for (int i = 0; i < list.size(); i++) {
                UserChatInfoModel chatInfoModel = new UserChatInfoModel();
                String status = list.get(i).getConsultStatus();
                // For status "1" requests, server status "1" becomes waitOrDone 1 and "2" becomes
                // 2, and the creation time is shown. Finished rows show the start time and also
                // keep the end time.
                if (consultStatus.equals("1")) {
                    if ("1".equals(status)) {
                        chatInfoModel.waitOrDone = 1;
                    } else if ("2".equals(status)) {
                        chatInfoModel.waitOrDone = 2;
                    }
                    chatInfoModel.time = list.get(i).getCrtTime();
                } else if (consultStatus.equals("3")) {
                    chatInfoModel.waitOrDone = 3;
                    chatInfoModel.time = list.get(i).getConsultStartTime();
                    chatInfoModel.endTime = list.get(i).getConsultEndTime();
                }
                chatInfoModel.name = list.get(i).getPatientName();
                chatInfoModel.age = list.get(i).getAge();
                chatInfoModel.card = list.get(i).getIdCard();
                chatInfoModel.id = list.get(i).getId();
                chatInfoModel.userId = list.get(i).getUserId();
                // Sex 1 maps to "男"; any other value maps to "女".
                if (list.get(i).getSex() == 1) {
                    chatInfoModel.gender = "男";
                } else {
                    chatInfoModel.gender = "女";
                }
                mList.add(chatInfoModel);
            }

            if (tab == 1) {
                if (waitingList.size() == 0) {
                    waitingList.addAll(mList);
                    getView().refreshWaitingList(mList);
                } else {
                    getView().showWaitingList(mList);
                }
            } else if (tab == 2) {
                if (doneList.size() == 0) {
                    doneList.addAll(mList);
                    getView().refreshReceivedList(mList);
                } else {
                    getView().showDoneList(mList);
                }
            } else if (tab == 3) {
                // In the chain, the waiting page is stored without notifying the view. Only the
                // done result calls showInitialLists, so the view receives both tabs at once.
                if (consultStatus.equals("1")) {
                    waitingList.addAll(mList);
                } else if (consultStatus.equals("3")) {
                    doneList.addAll(mList);
                    getView().showInitialLists(waitingList, doneList);
                }
            }
        }
    }

    /**
     * Sends the consultation id and the new status. On success, waitOrDone is set to 2, matching
     * the "2" the activity sends, and the view opens the session.
     */
    public void updateConsultStatus(final UserChatInfoModel model, final String status, boolean showDialog) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/consult/updateConsultStatus")
                .setActivity(getActivity())
                .setShowDialog(showDialog)
                .setResultClass(CommonNetResult.class)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", model.id);
                        params.put("consultStatus", status);
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        onSuccessResult(requestInfo, (CommonNetResult) result);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    public void onSuccessResult(RequestInfo requestInfo, CommonNetResult result) {
                        model.waitOrDone = 2;
                        getView().openSession(model);
                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // Code "204" is ignored without any message; any other failure passes its
                        // message to e.a.
                        if ("204".equals(code)) {
                            return;
                        } else {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
