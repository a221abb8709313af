/*
 * Shows one schedule application's details and lets the user withdraw it, starting from an
 * ApplyListModel handed in as the action data. onInit reads that model and asks the presenter to
 * load details by id. The presenter answers through showDetails, which fills the time-slot list,
 * copies the remark and audit note into the model and binds the model to the UI view. The UI
 * view's listener sends a confirmed withdrawal to presenter.cancelSchedule, and that request's
 * success comes back through onCancelResult.
 */
package com.branodor.hospital.function.schedule.checkdetails;

import android.os.Bundle;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.ScheduleApplyListDetailsNetResult;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListActivity;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListModel;

import java.util.List;

public class CheckDetailsActivity extends BaseTitleActivity implements CheckDetailsView {

    private CheckDetailsUiView uiView;
    /**
     * One presenter instance, created with the activity, is registered through getPresenters and
     * is also called directly from onInit and the listener.
     */
    private CheckDetailsPresenter presenter = new CheckDetailsPresenter();
    private ApplyListModel applyModel;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected CheckDetailsPresenter[] getPresenters() {
        return new CheckDetailsPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // uiView is stored as well as returned, because showDetails later needs it for
        // getRecycleview and bind.
        return uiView = new CheckDetailsUiView(this).setListener(new CheckDetailsUiView.Listener() {
            @Override
            public void onApproved() {
                // Approval passes a fixed message to e.a and then closes the screen.
                e.a("申请已通过");
                finish();
            }

            @Override
            public void onWithdraw() {
                // applyModel is set in onInit, and the button that leads here stays hidden until
                // bind runs after the details arrive, so the model is in place by the time this
                // fires.
                presenter.cancelSchedule(applyModel.getDataBeans().getId());
            }

            @Override
            public void onRejected(String suggestion) {
                e.a("申请已拒绝");
                finish();
            }
        });
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("申请详情");

        // The action data must be an ApplyListModel: any other type fails this cast, and a null
        // value fails at getDataBeans on the next line.
        applyModel = (ApplyListModel) getAction_Data();
        presenter.loadDetails(applyModel.getDataBeans().getId());
    }

    @Override
    public void showDetails(ScheduleApplyListDetailsNetResult scheduleApplyListDetailsNetResult,List<DailyApplyRequest> list) {
        uiView.getRecycleview().setData(list);
        // The audit note and remark are copied onto the model before bind, because bind reads them
        // back through getRefuse and getMark.
        applyModel.setRefuse(scheduleApplyListDetailsNetResult.getData().getSchedulingApply().getAuditIllustrate());
        applyModel.setMark(scheduleApplyListDetailsNetResult.getData().getSchedulingApply().getIllustrate());
        uiView.bind(applyModel);
    }

    @Override
    public void onCancelResult(int code) {
        // On 200, ApplyListActivity is asked to refresh before this screen closes; any other code
        // keeps the screen open.
        if (code == 200) {
            e.a("申请已撤销");
            refresh(ApplyListActivity.class, null, null);
            finish();
        } else {
            e.a("撤销失败");
        }
    }
}
