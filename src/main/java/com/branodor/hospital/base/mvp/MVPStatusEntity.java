package com.branodor.hospital.base.mvp;

/**
 * Presenter type named by the login and register screens' presenter arrays.
 */
public interface MVPStatusEntity<V extends MvpView> extends Presenter<V> {
}
