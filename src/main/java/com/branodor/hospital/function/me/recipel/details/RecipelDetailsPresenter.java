/*
 * Presenter for the details page, typed to the plain MvpView and adding no behavior of its own.
 */
package com.branodor.hospital.function.me.recipel.details;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class RecipelDetailsPresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {
}
