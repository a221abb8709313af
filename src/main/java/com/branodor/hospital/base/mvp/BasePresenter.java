package com.branodor.hospital.base.mvp;

/**
 * Presenter type named by the video chat screen's presenter array.
 */
public interface BasePresenter<V extends MvpView> extends Presenter<V> {
}
