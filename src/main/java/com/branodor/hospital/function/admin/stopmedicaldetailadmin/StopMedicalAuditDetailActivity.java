/*
 * Shows one stop-clinic application, loaded by the ID of the list model passed in as action data,
 * and lets the admin approve or reject it. The UI view's onPass and onRefuse callbacks are mapped
 * to presenter.submitAudit with status "1" or "2". The presenter answers through showDetail and
 * onAuditSubmitted.
 */
package com.branodor.hospital.function.admin.stopmedicaldetailadmin;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.StopSchedulingDetailResult;
import com.branodor.hospital.function.admin.stopmedicallist.CheckStopMedicalListActivity;
import com.branodor.hospital.function.admin.stopmedicallist.StopMedicalListModel;

public class StopMedicalAuditDetailActivity extends BaseTitleActivity implements StopMedicalAuditDetailView {

    private StopMedicalAuditDetailUiView uiView;
    private StopMedicalListModel listModel;

    /**
     * This one presenter instance is returned by getPresenterArray and also used by onInit and the
     * click callbacks, so all of them must keep referring to the same object.
     */
    private StopMedicalAuditDetailPresenter presenter = new StopMedicalAuditDetailPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected StopMedicalAuditDetailPresenter[] getPresenters() {
        return new StopMedicalAuditDetailPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new StopMedicalAuditDetailUiView(this);
        uiView.setOnCheckViewClickListener(new StopMedicalAuditDetailUiView.OnCheckViewClickListener() {
            @Override
            public void onPass(StopSchedulingDetailResult.DataBean detailData) {
                // Status "1" is the approve code submitAudit checks for; the empty reason is left
                // out of the request because submitAudit only adds "reason" when it is non-empty.
                presenter.submitAudit("1", detailData.getOutpatientStop().getId(), "");
            }

            @Override
            public void onRefuse(StopSchedulingDetailResult.DataBean detailData, String reason) {
                // Status "2" marks a rejection; the UI view only calls onRefuse with non-empty
                // input, so the reason is always sent.
                presenter.submitAudit("2", detailData.getOutpatientStop().getId(), reason);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle intentState) {
        super.onInit(intentState);
        setCenterTitle("申请详情");

        // The action data is cast straight to StopMedicalListModel, so any other type throws
        // ClassCastException here; its ID keys the detail request.
        listModel = (StopMedicalListModel) getAction_Data();
        presenter.loadDetail(listModel.getId());
    }

    @Override
    public void showDetail(StopSchedulingDetailResult result) {
        uiView.setDetailData(result.getData());
    }

    @Override
    public void onAuditSubmitted(boolean pass) {
        // Approve and reject take the same path: the pass flag is ignored, the list activity is
        // refreshed and then this screen finishes.
        refresh(CheckStopMedicalListActivity.class, null,null);

        finish();
    }
}
