/*
 * Fetches a schedule application's details and cancels an application through two requests built
 * with AbsNetManager. Each request is bound to the current activity and sends the id as its single
 * "id" parameter. Detail results are turned into a list of DailyApplyRequest rows and passed to
 * the view's showDetails together with the raw result. Cancel results reach the view only when the
 * response code is "200". Failures with code "204" are dropped silently, and any other failure
 * passes its message to e.a.
 */
package com.branodor.hospital.function.schedule.checkdetails;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListDetailsNetResult;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckDetailsPresenter extends BaseListPresenter<CheckDetailsView> {


    public void loadDetails(String id) {

        // The response is parsed into ScheduleApplyListDetailsNetResult, which the cast in
        // onSuccess below relies on.
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/scheduleApplyDetail")
                .bindActivity(getActivity())
                //响应转为封装基类
                .resultClass(ScheduleApplyListDetailsNetResult.class)
                //解析参数
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", id);
                    }
                })
                //解析结果
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleResult(requestInfo, (ScheduleApplyListDetailsNetResult) result);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String message, String code) {
                        // On a "204" failure nothing is shown and showDetails is never called, so
                        // the screen keeps the empty state set in onCreateView.
                        if (!"204".equals(code)) {
                            e.a(message);
                        }
                    }
                });
    }

    /**
     * Each apply interval becomes one row carrying its start time, end time and limit as text,
     * with the last two constructor fields left empty; a limit of 20, for example, becomes "20". A
     * null interval list gives an empty list, but showDetails is still called, so the header is
     * bound anyway. getData must not be null, because it is dereferenced at once.
     */
    protected void handleResult(RequestInfo requesetInfo, ScheduleApplyListDetailsNetResult result) {
        List<DailyApplyRequest> list = new ArrayList<>();

        if(result.getData().getApplyIntervals()!= null){
            for (int i =0;i<result.getData().getApplyIntervals().size();i++){
                ScheduleApplyListDetailsNetResult.DataBean.ApplyIntervalsBean bean = result.getData().getApplyIntervals().get(i);
                DailyApplyRequest dailyApplyRequest = new DailyApplyRequest(bean.getStartTime(),bean.getEndTime(),bean.getLimitNumber()+"","","");
                list.add(dailyApplyRequest);
            }
        }
        getView().showDetails(result,list);
    }

    public void cancelSchedule(String scheduleId) {
        // This follows the same request pattern as loadDetails, but the body is parsed as
        // CommonNetResult, which is enough to read the code.
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/cancelSchedule")
                .bindActivity(getActivity())
                //响应转为封装基类
                .resultClass(CommonNetResult.class)
                //解析参数
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("id", scheduleId);
                    }
                })
                //解析结果
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object result) {
                        handleCancel(requestInfo, (CommonNetResult) result);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String message, String code) {
                        if (!"204".equals(code)) {
                            e.a(message);
                        }
                    }
                });

    }

    /**
     * Only the string code "200" is forwarded, as the int 200. Any other code in a successful
     * response makes no view call, so nothing is shown for it.
     */
    protected void handleCancel(RequestInfo info, CommonNetResult result) {
        if("200".equals(result.getCode())){
            getView().onCancelResult(200);
        }
    }
}
