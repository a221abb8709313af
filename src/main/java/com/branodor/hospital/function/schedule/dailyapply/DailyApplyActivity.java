/*
 * Hosts the daily visit-arrangement screen. It creates a single DailyApplyPresenter and a
 * DailyApplyUiView and hands both to BaseTitleActivity through getPresenterArray and buildUiView,
 * then sets the centred title once the base init has run. The form logic itself lives in the UI
 * view.
 */
package com.branodor.hospital.function.schedule.dailyapply;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public class DailyApplyActivity extends BaseTitleActivity implements DailyApplyView {

    private DailyApplyPresenter presenter = new DailyApplyPresenter();
    private DailyApplyUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    /**
     * Typed variant of getPresenterArray; the array always holds the one presenter created with
     * the activity.
     */
    protected DailyApplyPresenter[] getPresenters() {
        return new DailyApplyPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView =new DailyApplyUiView(this);
        return uiView;
    }


    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("每日出诊安排");
    }
}
