/*
 * Base activity that forwards each lifecycle callback to a lazily created MvpDelegateImpl, which
 * gets this activity as both its callback and its view. Every override calls super first, then the
 * delegate step with the same name, so the delegate sees state the framework has already set up.
 * getDelegate builds the delegate on its first call and reuses it afterwards.
 */
package com.branodor.hospital.base.mvp;

import android.os.Bundle;

import com.branodor.hospital.base.mvp.delegate.MvpDelegate;
import com.branodor.hospital.base.mvp.delegate.MvpDelegateCallback;
import com.branodor.hospital.base.mvp.delegate.MvpDelegateImpl;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * @param <V>
 * @param <P>
 */
public abstract class MvpActivity<V extends MvpView, P extends Presenter<V>> extends
        RxActivity
        implements MvpDelegateCallback<V, P>, MvpView {

    /**
     * Built on the first getDelegate call and kept for the life of the activity.
     */
    protected MvpDelegate delegate;

    /**
     * The cast is unchecked, and it reads delegate directly, so it needs getDelegate to have run
     * already.
     */
    public <T extends ViewLifecycle> T getViewLifecycle() {
        return (T) delegate.getLifecycleListener();
    }

    protected MvpDelegate<V, P> getDelegate() {
        if (delegate == null) {
            delegate = new MvpDelegateImpl<>(this, this);
        }

        delegate.setLifecycleListener(getViewLifecycle());

        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getDelegate().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getDelegate().onRestart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The delegate's post-create step is tied to content changes, so it runs each time the
        // content view is set, not in onPostCreate.
        getDelegate().onPostCreate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The bundle is null on a fresh start, so restore reaches the delegate only when the
        // activity is recreated with saved state.
        if (savedInstanceState != null) {
            getDelegate().onRestoreInstanceState(savedInstanceState);
        }
    }

}
