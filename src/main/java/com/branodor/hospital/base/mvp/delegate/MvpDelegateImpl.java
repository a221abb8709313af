/*
 * Binds an activity's presenters to their views and to the activity at creation, and unbinds them
 * at destruction. Presenters are destroyed only when the activity is really going away. The
 * callback is asked for its arrays each time, so binding and unbinding use whatever it returns at
 * that moment. Start, resume, pause, stop and destroy are also passed on to an optional
 * ViewLifecycle listener, and the remaining hooks do nothing.
 */
package com.branodor.hospital.base.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public class MvpDelegateImpl<V extends MvpView, P extends Presenter<V>> implements MvpDelegate {

    private MvpDelegateCallback<V, P> viewCallback;
    protected Activity activity;
    protected ViewLifecycle lifecycleListener;

    /**
     * Both arguments are required, so a null one fails here at construction rather than later
     * inside a lifecycle hook.
     */
    public MvpDelegateImpl(Activity activity, MvpDelegateCallback<V, P> viewCallback) {
        if (activity == null) {
            throw new NullPointerException("Activity is null!");
        }
        if (viewCallback == null) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }
        this.activity = activity;
        this.viewCallback = viewCallback;

    }

    /**
     * True while the activity is being recreated for a configuration change or isn't finishing. A
     * presenter is therefore destroyed only when the activity finishes for good, for example on
     * back press rather than on rotation.
     */
    private static boolean shouldRetainPresenter(Activity activity) {
        return activity.isChangingConfigurations() || !activity.isFinishing();
    }

    public void setLifecycleListener(ViewLifecycle lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public ViewLifecycle getLifecycleListener() {
        return this.lifecycleListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Presenter[] presenterArray = viewCallback.getPresenter();
        if (presenterArray == null) {
            return;
        }
        MvpView[] mvpViewArray = viewCallback.getMvpView();
        // Presenter i is paired with view i, so the view array must be non-null and at least as
        // long as the presenter array; a pair with either side null is skipped.
        for (int i = 0; i < presenterArray.length; ++i) {
            Presenter presenter = presenterArray[i];
            MvpView mvpView = mvpViewArray[i];
            if (presenter != null && mvpView != null) {
                presenter.attachView(mvpView);
                presenter.attachActivity(this.activity);
            }
        }
    }

    @Override
    public void onDestroy() {
        Presenter[] presenterArray = viewCallback.getPresenter();
        if (presenterArray != null) {
            for (Presenter presenter : presenterArray) {
                if (presenter != null) {
                    presenter.detachView();
                    presenter.detachActivity();
                    if (!shouldRetainPresenter(this.activity)) {
                        presenter.destroy();
                    }
                }
            }
        }
        // The listener is told only after every presenter has been detached.
        if (this.lifecycleListener != null) {
            lifecycleListener.onDestory();
        }
    }

    @Override
    public void onPause() {
        if (lifecycleListener != null) {
            lifecycleListener.onPause();
        }
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPostCreate() {

    }

    @Override
    public void onStart() {
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onResume() {
        if (lifecycleListener != null) {
            lifecycleListener.onResume();
        }
    }

    @Override
    public void onStop() {
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }
}
