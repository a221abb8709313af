/*
 * Base fragment that forwards its lifecycle callbacks, after super, to a lazily built
 * FragmentDelegateImpl and acts as the view for every presenter. Subclasses supply the presenters
 * and a ViewLifecycle. getDelegate builds the delegate once and hands it that lifecycle as its
 * listener, which getViewLifecycle later reads back.
 */
package com.branodor.hospital.base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.branodor.hospital.base.mvp.delegate.FragmentDelegateImpl;
import com.branodor.hospital.base.mvp.delegate.MvpDelegateCallback;
import com.branodor.hospital.base.mvp.delegate.MvpFragmentDelegate;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A fragment that forwards its lifecycle callbacks to a
 * {@link MvpFragmentDelegate}.
 * <p>
 * This class is abstract, and must be extended by implementers.
 * </p>
 *
 * @param <V>
 * the generic type of {@link MvpView View}
 * @param <P>
 * the generic type of {@link Presenter Presenter}
 */
public abstract class MvpFragment<V extends MvpView, P extends Presenter<V>> extends
        RxFragment
        implements MvpDelegateCallback<V, P>, MvpView {

    /**
     * Built together with its view lifecycle on the first getDelegate call, then reused.
     */
    protected MvpFragmentDelegate delegate;

    /**
     * Called only when the delegate is first built, and its result becomes the delegate's
     * lifecycle listener.
     */
    protected abstract ViewLifecycle createViewLifecycle();

    public <T extends ViewLifecycle> T getViewLifecycle() {
        // The cast is unchecked, and the delegate must already exist, as it does once any callback
        // that goes through getDelegate has run.
        return (T) delegate.getLifecycleListener();
    }

    @Override
    public P[] getPresenter() {
        // Calls createPresenters on every call, so the result is whatever array the subclass
        // returns at that moment, not a cached one.
        return createPresenters();
    }

    @Override
    public V[] getMvpView() {
        // Views match presenters by index: with 3 presenters the result is [this, this, this], and
        // a null presenter array gives null.
        P[] presenter = getPresenter();
        V[] views = null;
        if (presenter != null) {
            // The array is made as MvpView[] and cast, because a generic V[] cannot be created
            // directly.
            views = (V[]) new MvpView[presenter.length];
            for (int i = 0; i < presenter.length; i++) {
                views[i] = (V) this;
            }
        }

        return views;
    }

    protected MvpFragmentDelegate<V, P> getDelegate() {
        if (delegate == null) {
            delegate = new FragmentDelegateImpl<>(this, this);
            // The listener is set only here, so createViewLifecycle runs once per delegate.
            delegate.setLifecycleListener(createViewLifecycle());
        }
        return delegate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDelegate().onViewCreated(view, savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View teardown goes straight to the view lifecycle, not through the delegate.
        getViewLifecycle().onDestoryView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        getDelegate().onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is passed even when it is null, so the delegate's restore step must accept
        // null on a fresh start.
        getDelegate().onRestoreInstanceState(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getDelegate().onAttach(activity);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Detach is the only place this fragment triggers the delegate's post-create step.
        getDelegate().onPostCreate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        getDelegate().onSaveInstanceState(savedInstanceState);
    }

    /**
     * Supplies the array that getPresenter returns and whose length getMvpView uses, and it is
     * called again on each of those calls.
     */
    protected abstract P[] createPresenters();
}
