/*
 * Presenter for the daily-apply screen; it adds nothing to BaseListPresenter.
 */
package com.branodor.hospital.function.schedule.dailyapply;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class DailyApplyPresenter extends BaseListPresenter<DailyApplyView> {


}
