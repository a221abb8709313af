package com.branodor.hospital.base.mvp;

/**
 * Presenter type named by the screens' presenter arrays (getPresenters, createPresenters...).
 */
public interface MvpPresenter<V extends MvpView> extends Presenter<V> {
}
