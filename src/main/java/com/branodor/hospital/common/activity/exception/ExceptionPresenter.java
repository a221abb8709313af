/*
 * Presenter for the exception screen; it adds nothing to BaseListPresenter.
 */
package com.branodor.hospital.common.activity.exception;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;

public class ExceptionPresenter extends BaseListPresenter<MvpView> {
}
