/*
 * Callback that lets the schedule presenter hand its per-day drafts to the screen;
 * ScheduleActivity implements it.
 */
package com.branodor.hospital.function.schedule.schedule;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyDraft;

import java.util.List;

public interface ScheduleView extends MvpView
{
    void showSchedules(List<ApplyDraft> schedules);
}
