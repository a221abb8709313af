/*
 * Contract for the daily-apply screen; it declares nothing beyond MvpView.
 */
package com.branodor.hospital.function.schedule.dailyapply;

import com.branodor.hospital.base.mvp.MvpView;

public interface DailyApplyView extends MvpView {

}
