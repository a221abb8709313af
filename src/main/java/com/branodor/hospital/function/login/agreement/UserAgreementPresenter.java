package com.branodor.hospital.function.login.agreement;

import com.branodor.hospital.base.base.other.BaseListPresenter;

/**
 * Empty presenter typed to Object, because the agreement screen needs no view callbacks.
 */
public class UserAgreementPresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {
}
