/*
 * Supplies parallel arrays of presenters and views that a delegate pairs by index when it binds
 * them.
 */
package com.branodor.hospital.base.mvp.delegate;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;

public interface MvpDelegateCallback<V extends MvpView, P extends Presenter<V>> {
    public P[] getPresenter();

    public V[] getMvpView();
}
