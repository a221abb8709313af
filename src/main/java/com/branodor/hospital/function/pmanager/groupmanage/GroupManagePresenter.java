/*
 * Sends the group list, edit, delete and create requests for the group management screen and
 * reports each success to a GroupManageView. Each method builds its request through
 * AbsNetManager.getCommonNet with the current activity, a result class and a ParamsBuilder, and
 * its RequestCallback2 casts the success object before a typed onResult notifies the view. The
 * screen reacts to every edit, delete or create success by calling loadGroups again, so a change
 * is always followed by a fresh list request. In every method, any failure, whatever its code,
 * hands its message to e.a.
 */
package com.branodor.hospital.function.pmanager.groupmanage;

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

import java.util.HashMap;

public class GroupManagePresenter extends BaseListPresenter<GroupManageView> {

    public void loadGroups() {
        // Read once and made final so the anonymous ParamsBuilder can use its username as the
        // hisUerId value.
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/getAllGroupList")
                .with(getActivity())
                .resultClass(PatientGroupNameListResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Same endpoint and key as PatientManagePresenter.loadGroupNames, but here
                        // the loading display keeps its default.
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
                        // The view receives the raw result and extracts its data list itself.
                        getView().showGroups(result);
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        // Unlike PatientManagePresenter, code 204 is not singled out here, so
                        // every failure message goes to e.a.
                        e.a(errorMsg);
                    }
                });
    }

    /**
     * The first argument is the group id and is sent under the key groupId; swapping the arguments
     * would send the name as the id.
     */
    public void editGroup(final String id, final String groupName) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/editGroup")
                .with(getActivity())
                .resultClass(CommonNetResult.class)
                .usePost(true)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("groupName", groupName);
                        params.put("groupId", id);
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
                        // A success text goes to e.a first, then onGroupEdited triggers the
                        // reload.
                        e.a("组名修改成功");
                        getView().onGroupEdited();
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        e.a(errorMsg);
                    }
                });
    }

    public void deleteGroup(final String id) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/deleteGroup")
            .with(getActivity())
            .resultClass(CommonNetResult.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // Delete sends the id under the key id, while edit sends it as groupId.
                        params.put("id", id);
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
                        // No success text is given here, unlike edit and create; the view just
                        // reloads.
                        getView().onGroupDeleted();
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        e.a(errorMsg);
                    }
                });
    }

    public void createGroup(final String groupname) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/createGroup")
                .with(getActivity())
                .resultClass(CommonNetResult.class)
                .usePost(true)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The name is sent as typed, with no local check for an empty or duplicate
                        // name.
                        params.put("groupName", groupname);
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
                        e.a("分组创建成功！");
                        getView().onGroupCreated();
                    }

                    @Override
                    public void onFailure(String errorMsg, String errorCode) {
                        e.a(errorMsg);
                    }
                });
    }
}
