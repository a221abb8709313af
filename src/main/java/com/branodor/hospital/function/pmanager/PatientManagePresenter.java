/*
 * Loads the patient groups of the user stored in AppLoginTable, and sends patient removals and
 * group moves, reporting each outcome to a PatientManageView. Every request is built the same way:
 * AbsNetManager.getCommonNet with the current activity, a result class and a ParamsBuilder, then a
 * RequestCallback2 that casts the success object and forwards it to a typed onResult. The group
 * details response is flattened by buildPatientList into one row list before showPatientGroups is
 * called, while the group name list goes to showGroupNames unchanged. In all four requests a
 * failure with code 204 is passed over without a message, and any other failure hands its message
 * to e.a.
 */
package com.branodor.hospital.function.pmanager;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;
import com.branodor.hospital.common.net.responsedata.PatientManageListResult;

import java.util.ArrayList;
import java.util.HashMap;

public class PatientManagePresenter extends BaseListPresenter<PatientManageView> {

    public void loadGroupDetails() {
        // Read once before the request and made final so the anonymous ParamsBuilder can capture
        // it; its username becomes the hisUserId parameter.
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/getAllGroupDetailsList")
                .with(getActivity())
                .resultClass(PatientManageListResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("hisUserId", loginTable.getUsername());
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object o) {
                        // The cast holds because resultClass was set to PatientManageListResult
                        // above; changing one without the other gives a ClassCastException here.
                        onResult(requestInfo, (PatientManageListResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onResult(RequestInfo requestInfo, PatientManageListResult result) {
                        // Rows are built and handed to the view only on success, so on failure the
                        // list keeps whatever it last showed.
                        buildPatientList(result);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        // Calling equals on the constant means a null code does not throw and is
                        // treated like any other non-204 code.
                        if (!"204".equals(code)) {
                            e.a(msg);
                        }
                    }
                });
    }

    // Flattens the groups into list rows; the first row of each group carries the group header.
    private void buildPatientList(PatientManageListResult result) {
        ArrayList<PatientListItem> patients = new ArrayList<>();
        // This counts rows, not groups. It rises for every row added, so each item's index equals
        // its position in patients. Example: group A with 2 patients, empty group B and group C
        // with 1 patient give indexes 0, 1, 2, 3, with isGroup set on 0, 2 and 3.
        int groupIndex = 0;
        // With an empty data list the loops are skipped and the view still gets showPatientGroups
        // with an empty list, which clears the rows.
        if (result.getData().size() != 0) {
            for (int i = 0; i < result.getData().size(); i++) {
                PatientManageListResult.DataBean dataBean = result.getData().get(i);
                // A group without patients still produces exactly one row, a header with its group
                // fields set and no patient fields assigned, so empty groups stay visible.
                if (dataBean.getPersonList().size() == 0) {
                    PatientListItem item = new PatientListItem();
                    item.isGroup = true;
                    item.groupName = dataBean.getGroupName();
                    // The patient count comes from getSun on the group, not from the size of its
                    // person list.
                    item.patientCount = dataBean.getSun();
                    item.groupId = dataBean.getGroupId();
                    item.index = groupIndex;
                    item.editing = false;
                    item.checked = false;
                    patients.add(item);
                    groupIndex++;
                } else {
                    for (int j = 0; j < dataBean.getPersonList().size(); j++) {
                        PatientListItem item = new PatientListItem();
                        PatientManageListResult.DataBean.PersonListBean patient = dataBean.getPersonList().get(j);
                        // Only the first patient opens the group. Later rows repeat the group
                        // fields but carry isGroup false.
                        if (j == 0) {
                            item.isGroup = true;
                        } else {
                            item.isGroup = false;
                        }
                        item.groupName = dataBean.getGroupName();
                        item.patientCount = dataBean.getSun();
                        item.groupId = dataBean.getGroupId();
                        item.hospitalId = patient.getHospitalId();
                        item.idCard = patient.getPatientIdCard();
                        item.patientName = patient.getPatientName();
                        item.userId = patient.getUserId();
                        item.index = groupIndex;
                        item.patientId = patient.getPatientId();
                        item.editing = false;
                        item.checked = false;
                        patients.add(item);
                        groupIndex++;
                    }
                }
            }
        }
        // Called once, after every group has been flattened, so the view receives the whole list
        // in a single update.
        getView().showPatientGroups(patients);
    }

    public void loadGroupNames() {
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/getAllGroupList")
                .with(getActivity())
                .showLoading(false)
                .resultClass(PatientGroupNameListResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Same endpoint and key that GroupManagePresenter.loadGroups sends, so
                        // both screens get the same group list.
                        params.put("hisUerId", loginTable.getUsername());
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object o) {
                        onResult(requestInfo, (PatientGroupNameListResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onResult(RequestInfo requestInfo, PatientGroupNameListResult result) {
                        // The whole result object goes to the view; unlike the details request,
                        // nothing is reshaped here.
                        getView().showGroupNames(result);
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        if (!"204".equals(errorCode)) {
                            e.a(errorMsg);
                        }
                    }
                });
    }

    /**
     * Both ids are sent as plain parameters; the view is told through onPersonDeleted and decides
     * for itself whether to reload.
     */
    public void deletePatientFromGroup(final String patientId, final String groupId) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/deleteGroupPerson")
                .with(getActivity())
                .resultClass(CommonNetResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("patientId", patientId);
                        params.put("groupId", groupId);
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object o) {
                        onResult(requestInfo, (CommonNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onResult(RequestInfo requestInfo, CommonNetResult result) {
                        // The success text goes to e.a before the view is notified.
                        e.a("删除成功");
                        getView().onPersonDeleted();
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        if (!"204".equals(errorCode)) {
                            e.a(errorMsg);
                        }
                    }
                });
    }

    /**
     * Unlike the other requests, the body is the whole model set as a JSON object rather than
     * key-value parameters.
     */
    public void movePatientToGroup(final AddPatientToGroupModel model) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/patientToGroup")
                .with(getActivity())
                .resultClass(CommonNetResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        jsonParams.setObject(model);
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object o) {
                        onResult(requestInfo, (CommonNetResult) o);
                    }

                    @Override
                    public void onStart(RequestInfo requestInfo) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void onResult(RequestInfo requestInfo, CommonNetResult result) {
                        e.a("分组变更成功");
                        // Only the success path reaches onGroupChanged; a failed move leaves the
                        // view untouched.
                        getView().onGroupChanged();
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        if (!"204".equals(errorCode)) {
                            e.a(errorMsg);
                        }
                    }
                });
    }
}
