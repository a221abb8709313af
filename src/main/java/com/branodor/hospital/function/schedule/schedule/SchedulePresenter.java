/*
 * Fetches the logged-in doctor's outpatient arrangement list and reshapes it for the schedule
 * view. loadSchedules sends the user name from the local login table to the arrange-list endpoint.
 * On success, the result goes through handleResult to onScheduleListLoaded. That method turns
 * every returned day into an ApplyDraft holding its time slots and hands the whole list to the
 * view in one call. On failure, the error text is passed on unless the code is "204".
 */
package com.branodor.hospital.function.schedule.schedule;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.ScheduleArrangeListNetResult;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyDraft;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchedulePresenter extends BaseListPresenter<ScheduleView>
{

    public void onScheduleListLoaded(ScheduleArrangeListNetResult result)
    {
        // A null data list stops here and showSchedules is not called, so the view keeps whatever
        // it last received.
        if (result.getData() == null)
        {
            com.blankj.utilcode.util.e.a("数据不存在");
        } else
        {
            List<ApplyDraft> drafts = new ArrayList<>();
            for (int i = 0; i < result.getData().size(); i++)
            {
                ScheduleArrangeListNetResult.DataBean mdata = result.getData().get(i);
                // Each day gets its own slot list, so a day whose outpatient schedule is null
                // still yields a draft, with an empty list.
                List<DailyApplyRequest> mDailyListRequest = new ArrayList<>();
                if (mdata.getOutpatientSchedule() != null)
                {
                    for (int k = 0; k < mdata.getOutpatientSchedule().size(); k++)
                    {
                        ScheduleArrangeListNetResult.DataBean.OutpatientScheduleBean bean = mdata.getOutpatientSchedule().get(k);
                        // The limit becomes a string by concatenation, so a limit of 20 is passed
                        // as "20". The used number and department name go in as they come, and
                        // ScheduleUiView reads them back as extraOne and extraTwo.
                        mDailyListRequest.add(new DailyApplyRequest(bean.getStartTime(), bean.getEndTime(), bean.getLimitNumber() + "",
                                bean.getUsedNumber(), bean.getDeptName()));
                    }
                }
                // The visit date stays as the server's string. ScheduleUiView.refreshDay later
                // splits it on '-' to match calendar days.
                ApplyDraft mApplyDraft = new ApplyDraft(mdata.getVisitDate(), mDailyListRequest, "");
                drafts.add(mApplyDraft);
            }
            // One draft per returned day, in the server's order.
            getView().showSchedules(drafts);
        }
    }


    public void loadSchedules()
    {
        // Read once before the request is built; the params builder below takes its user name as
        // hisUserId.
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        AbsNetManager.getCommonNet("/api/doctorTreatment/schedule/arrangeList").withActivity(getActivity())
                .resultClass(ScheduleArrangeListNetResult.class).params(new ParamsBuilder()
        {
            @Override
            protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams)
            {
                params.put("hisUserId", loginTable.getUsername());
            }
        }).request(new RequestCallback2()
        {
            @Override
            public void onStart(RequestInfo info)
            {

            }

            @Override
            public void onSuccess(RequestInfo info, Object result)
            {
                handleResult(info, (ScheduleArrangeListNetResult) result);
            }

            @Override
            public void onFailure(String error, String code)
            {
                // A "204" code returns without passing the error text on; every other code
                // forwards it.
                if ("204".equals(code))
                {
                    return;
                }
                com.blankj.utilcode.util.e.a(error);
            }


            @Override
            public void onComplete()
            {

            }

            // The cast happens in onSuccess, so a result of another class throws
            // ClassCastException there, before reaching this method.
            public void handleResult(RequestInfo info, ScheduleArrangeListNetResult result)
            {
                onScheduleListLoaded(result);
            }
        });
    }
}
