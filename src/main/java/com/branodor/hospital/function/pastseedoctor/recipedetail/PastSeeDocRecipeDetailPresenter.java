/*
 * Fetches one prescription's detail from the getRecipeDetail endpoint and gives a successful
 * response to the bound view's showRecipeDetail. The request is tied to the presenter's activity,
 * and the recipe identifier is its only parameter. On failure the message goes to
 * com.blankj.utilcode.util.e.a unless the error code is "204". The start and complete callbacks do
 * nothing.
 */
package com.branodor.hospital.function.pastseedoctor.recipedetail;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeDetailBody;

import java.util.HashMap;

public class PastSeeDocRecipeDetailPresenter extends BaseListPresenter<PastSeeDocRecipeDetailView> {
    /**
     * The activity passes the list entry's recipe number in as recipeId.
     */
    public void loadRecipeDetail(String recipeId){
        AbsNetManager.getCommonNet("/api/doctorTreatment/recipe/getRecipeDetail").bindActivity(getActivity())
                .responseClass(PastSeeDocRecipeDetailBody.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        // The value is sent under the key "recipeId". The lambda-style capture
                        // works because recipeId is effectively final.
                        params.put("recipeId",recipeId);
                    }
                })
                .request(new RequestCallback2<PastSeeDocRecipeDetailBody>() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, PastSeeDocRecipeDetailBody detailBean) {
                        // The success path only forwards to onDetailLoaded, so all view updates
                        // live in one place.
                        onDetailLoaded(requestInfo, detailBean);
                    }

                    @Override
                    public void onFailure(String message, String errorCode) {
                        // error code "204" is not shown to the user
                        if(!"204".equals(errorCode)) {
                            com.blankj.utilcode.util.e.a(message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onDetailLoaded(RequestInfo requestInfo, PastSeeDocRecipeDetailBody detailBean){
                        // Passes the response through unchanged. Checking for null data is left to
                        // the UI view's setRecipeDetail.
                        getView().showRecipeDetail(detailBean);
                    }

                });
    }
}
