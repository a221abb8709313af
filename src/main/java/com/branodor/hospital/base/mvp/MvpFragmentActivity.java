/*
 * Support-library version of the MVP activity base: each lifecycle callback calls super, then the
 * step with the same name on a lazily created MvpDelegateImpl that gets this activity as both its
 * callback and its view. Unlike the plain activity base, it sets no lifecycle listener on the
 * delegate.
 */
package com.branodor.hospital.base.mvp;

import android.os.Bundle;

import com.branodor.hospital.base.mvp.delegate.MvpDelegate;
import com.branodor.hospital.base.mvp.delegate.MvpDelegateCallback;
import com.branodor.hospital.base.mvp.delegate.MvpDelegateImpl;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

/**
 * @param <V>
 * @param <P>
 */
public abstract class MvpFragmentActivity<V extends MvpView, P extends Presenter<V>> extends
        RxFragmentActivity
        implements MvpDelegateCallback<V, P>, MvpView {

    /**
     * Created on the first getDelegate call and reused after that.
     */
    protected MvpDelegate delegate;

    protected MvpDelegate<V, P> getDelegate() {
        if (delegate == null) {
            delegate = new MvpDelegateImpl<>(this, this);
        }

        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Super runs first, so the delegate starts after the framework has created the activity.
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
        // Each time the content view changes, the delegate's post-create step runs again.
        getDelegate().onPostCreate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Restore is skipped on a fresh start, when the bundle is null.
        if (savedInstanceState != null) {
            getDelegate().onRestoreInstanceState(savedInstanceState);
        }
    }

}
