package com.branodor.hospital.base.base.other;

import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.base.mvp.MvpView;

/**
 * Presenter type named by the order list screen's presenter array.
 */
public interface BasePresenter<V extends MvpView> extends MvpPresenter<V> {
}
