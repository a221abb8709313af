/*
 * Presenter for the select-date screen; it adds nothing to BaseListPresenter.
 */
package com.branodor.hospital.common.activity.selectdate;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;

public class SelectDatePresenter extends BaseListPresenter<MvpView> {
}
