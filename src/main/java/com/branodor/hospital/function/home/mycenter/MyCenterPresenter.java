/*
 * Issues the three personal-center requests and reports their results to MyCenterView.
 * loadPersonalCenter sends the stored user id and first role code and passes the reply to
 * showPersonCenter. dredgeConsult posts a status string and does nothing with a successful reply.
 * loadSignKey sends no parameters and passes the reply to showSignKey, turning a "204" failure
 * into showSignKey(null). Every other failure, in all three requests, goes to the same utility
 * call with its message.
 */
package com.branodor.hospital.function.home.mycenter;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.branodor.hospital.common.net.responsedata.SigntureKeyDetailResponseBody;

import java.util.HashMap;

public class MyCenterPresenter extends BaseListPresenter<MyCenterView> {
    /**
     * Same request as the home presenter's personal-center load, but it keeps nothing in
     * preferences; with no stored login the request carries no parameters.
     */
    public void loadPersonalCenter() {
        final AppLoginTable loginInfo = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/user/personalCenter")
                .setActivity(getFragment().getActivity())
                .setResultClass(PersonCenterNetResult.class)
                .showLoading(false)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams data) {
                        if (loginInfo != null) {
                            params.put("hisUserId", loginInfo.getUsername());
                            // Only the first entry of the role list is sent as roleCode.
                            params.put("roleCode", loginInfo.getRoleList().get(0));
                        }
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        // The cast depends on PersonCenterNetResult being set as the result class
                        // above.
                        onPersonCenterResult(info, (PersonCenterNetResult) result);
                    }

                    public void onPersonCenterResult(RequestInfo info, PersonCenterNetResult result) {
                        getView().showPersonCenter(result);
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // Failures coded "204" are dropped with no message.
                        if (!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }
                });
    }

    /**
     * status is "1" to switch consultation on and "0" to switch it off, as the fragment maps the
     * toggle; the final parameter lets the params builder capture it.
     */
    public void dredgeConsult(final String status){
        AbsNetManager.getCommonNet("/api/doctorTreatment/consult/dredgeConsult")
                .setActivity(getFragment().getActivity())
                .setResultClass(CommonNetResult.class)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams data) {
                        params.put("status",status);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        onDredgeResult(info, (CommonNetResult) result);
                    }

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // A successful reply is not read, so the toggle keeps whatever state the user
                    // set.
                    public void onDredgeResult(RequestInfo info, CommonNetResult result) {
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // As in the other requests, "204" is ignored here.
                        if (!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }
                });
    }

    /**
     * The empty params builder adds no parameters of its own.
     */
    public void loadSignKey(){
        AbsNetManager.getCommonNet("/api/doctorTreatment/softKey/softKeyDetail")
                .setActivity(getFragment().getActivity())
                .setResultClass(SigntureKeyDetailResponseBody.class)
                .setParams(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams data) {

                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onSuccess(RequestInfo info, Object result) {
                        onSignKeyResult(info, (SigntureKeyDetailResponseBody) result);
                    }

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onSignKeyResult(RequestInfo info, SigntureKeyDetailResponseBody result) {
                        // A null result here reaches the fragment's empty-key branch, the same as
                        // the "204" case.
                        getView().showSignKey(result);
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // This is the only request of the three whose "204" failure updates the
                        // view.
                        if (!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                        }else {
                            // 204: no key on record, show the empty state
                            getView().showSignKey((SigntureKeyDetailResponseBody) null);
                        }
                    }
                });
    }
}
