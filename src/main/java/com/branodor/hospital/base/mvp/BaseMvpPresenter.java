/*
 * Holds the view, activity and fragment that a delegate's attach calls hand it, and clears each
 * one with the matching detach. The getters return whatever is currently held, so they can be null
 * before attach or after detach.
 */
package com.branodor.hospital.base.mvp;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Presenter holding its view and the activity or fragment it is attached to; each is null while
 * detached.
 */
public class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V>, MVPStatusEntity<V>,
        BasePresenter<V>, com.branodor.hospital.base.base.other.BasePresenter<V> {

    private V view;
    private Activity activity;
    private Fragment fragment;

    @Override
    public void attachView(V mvpView) {
        this.view = mvpView;
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void attachFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void detachFragment() {
        this.fragment = null;
    }

    @Override
    public void detachActivity() {
        this.activity = null;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * FragmentDelegateImpl calls this after detachView, detachFragment and detachActivity, so
     * getView, getActivity and getFragment already return null here.
     */
    @Override
    public void destroy() {
    }

    public V getView() {
        return view;
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
