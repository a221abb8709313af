/*
 * Sends a password change for the logged-in account to the server. On success it stores the new
 * password locally and closes the page. updatePassword reads the stored login record, posts the
 * old password, the new password and the username, and handles the typed CommonNetResult in the
 * callback. A failure never touches the stored record and leaves the page open.
 */
package com.branodor.hospital.function.me.modifypw;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;

import java.util.HashMap;

public class ModifyPwPresenter extends BaseListPresenter<ModifyPwView> {

    public void updatePassword(String passsword,String newPw,boolean showLoading)
    {
        // Read once and captured by the anonymous classes below, so the same record supplies the
        // username parameter and receives the new password on success.
        AppLoginTable loginTable=AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/personalCenter/updatePassword").setActivity(getActivity()).showLoading(showLoading).setParams(new ParamsBuilder() {
            @Override
            protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                params.put("oldPassword", passsword);
                params.put("newPassword",newPw);
                params.put("username",loginTable.getUsername());//用户名
            }
        }).setResultClass(CommonNetResult.class).request(new RequestCallback2() {
            @Override
            public void onSuccess(RequestInfo request, Object data) {
                handleResult(request,(CommonNetResult)data);
            }

            @Override
            public void onStart(RequestInfo request) {

            }

            @Override
            public void onComplete() {

            }

            // The new password is saved into the login record only here, after the server reports
            // success, and only then is the view closed.
            public void handleResult(RequestInfo request, CommonNetResult result) {
                e.a(result.getMsg());
                loginTable.setPassword(newPw).save();
                getView().closePage();
            }

            @Override
            public void onFailure(String errorMsg, String errorCode) {
                // Failures with error code "204" are not passed to e.a; every other code has its
                // message passed on.
                if (!"204".equals(errorCode)) {
                    e.a(errorMsg);
                }
            }

        });


    }
}
