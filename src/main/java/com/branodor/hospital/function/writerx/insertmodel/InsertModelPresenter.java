/*
 * Sends the two template requests for the insert-template screen through the common network
 * builder. One queries the current user's templates of a category; the other deletes a template by
 * id. Both map the intent type to the same templateEnum strings. Both report back only through the
 * attached view: showTemplates for the query and removeItem for the delete. onStart and onComplete
 * do nothing in either request.
 */
package com.branodor.hospital.function.writerx.insertmodel;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

import java.util.HashMap;

public class InsertModelPresenter extends BaseListPresenter<InsertModelView>{

    /**
     * The username is read from the local login table when the params are built and sent as
     * hisUserId. onSuccess casts the response to InsertModelNetResult, matching setResultClass,
     * and passes it to the view unchanged.
     */
    public void loadTemplates(final InsertModelIntentObj intentObj){

        AbsNetManager.getCommonNet("/api/doctorTreatment/template/queryTemplate")
                .setActivity(getActivity())
                .setResultClass(InsertModelNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        AppLoginTable appLoginTable = AppLoginTable.getFromDb();
                        params.put("hisUserId", appLoginTable.getUsername());

                        // For example, Type_KJYD (2) sends templateEnum TEST. A type of 0 or 5
                        // matches no branch, so the request goes out without templateEnum.
                        if (intentObj.type == InsertModelIntentObj.Type_KJCF){
                            params.put("templateEnum", "RECIPE");
                        }else if (intentObj.type == InsertModelIntentObj.Type_KJYD){
                            params.put("templateEnum", "TEST");
                        }else if (intentObj.type == InsertModelIntentObj.Type_KJCD){
                            params.put("templateEnum", "EXAM");
                        }else if (intentObj.type == InsertModelIntentObj.Type_KJBL){
                            params.put("templateEnum", "MEDICAL");
                        }
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleSuccess(requestInfo,(InsertModelNetResult) result);
                    }

                    public void handleSuccess(RequestInfo requestInfo, InsertModelNetResult result){
                        InsertModelPresenter.this.getView().showTemplates(result);
                    }

                    @Override
                    public void onFailure(String msg, String state) {
                        // A state of "204" is passed over silently. Any other failure message is
                        // handed to e.a, and the view is not called.
                        if(!"204".equals(state)){
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });    }

    /**
     * The delete request carries the id as a decimal string plus the category. Unlike the query,
     * it sends no hisUserId.
     */
    public void deleteTemplate(final InsertModelIntentObj intentObj,final long id){
        AbsNetManager.getCommonNet("/api/doctorTreatment/template/delTemplate")
                .setActivity(getActivity())
                .setResultClass(CommonNetResult.class)
                .setParamsBuilder(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", ""+id);
                        if (intentObj.type == InsertModelIntentObj.Type_KJCF){
                            params.put("templateEnum", "RECIPE");
                        }else if (intentObj.type == InsertModelIntentObj.Type_KJYD){
                            params.put("templateEnum", "TEST");
                        }else if (intentObj.type == InsertModelIntentObj.Type_KJCD){
                            params.put("templateEnum", "EXAM");
                        }else if (intentObj.type == InsertModelIntentObj.Type_KJBL){
                            params.put("templateEnum", "MEDICAL");
                        }
                    }
                })
                .execute(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleSuccess(requestInfo,(CommonNetResult) result);
                    }

                    public void handleSuccess(RequestInfo requestInfo, CommonNetResult result){
                        // The view removes the row whose position the activity stored before
                        // starting the request. The success text is then passed to e.a.
                        InsertModelPresenter.this.getView().removeItem();
                        com.blankj.utilcode.util.e.a("删除成功");
                    }

                    @Override
                    public void onFailure(String msg, String state) {
                        // This is the same "204" rule as the query. On any failure the row stays
                        // in the list.
                        if(!"204".equals(state)){
                            com.blankj.utilcode.util.e.a(msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
