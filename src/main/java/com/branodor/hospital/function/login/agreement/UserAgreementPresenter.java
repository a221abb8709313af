package com.branodor.hospital.function.login.agreement;

import com.branodor.hospital.base.base.other.BaseListPresenter;

/**
 * Empty presenter typed to the plain MvpView, because the agreement screen needs no view callbacks.
 */
public class UserAgreementPresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {
}
