/*
 * Shows the outpatient schedule screen. It builds a ScheduleUiView as its view, registers one
 * SchedulePresenter and asks that presenter to load schedules during init. When the presenter
 * returns the converted drafts through the ScheduleView callback, they go straight to the UI view.
 * The UI view then fills the calendar and the day's slot list.
 */
package com.branodor.hospital.function.schedule.schedule;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyDraft;

import java.util.List;

public class ScheduleActivity extends BaseTitleActivity implements ScheduleView
{
    private ScheduleUiView uiView;

    /**
     * Created with the activity, so the instance registered through createPresenters is the same
     * one onInit calls directly.
     */
    private SchedulePresenter presenter = new SchedulePresenter();

    @Override
    protected Presenter[] getPresenterArray()
    {
        return createPresenters();
    }

    protected SchedulePresenter[] createPresenters()
    {
        return new SchedulePresenter[]{
                presenter

        };
    }

    @Override
    protected ViewLifecycle buildUiView()
    {
        // Kept in a field because showSchedules later pushes data into it.
        uiView = new ScheduleUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState)
    {
        super.onInit(savedInstanceState);
        setCenterTitle("门诊排班");
        presenter.loadSchedules();

    }

    @Override
    public void showSchedules(List<ApplyDraft> schedules)
    {
        uiView.setSchedules(schedules);
    }
}
