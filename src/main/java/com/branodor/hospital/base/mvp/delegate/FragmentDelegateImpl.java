/*
 * Receives the fragment's lifecycle calls. onAttach gives each non-null presenter the activity,
 * onCreate pairs presenters with views by index and attaches them along with the fragment, and
 * onDestroy detaches and destroys them before telling the lifecycle listener. Start, resume, pause
 * and stop go only to the listener. The presenter array is fetched again from the callback on
 * every call, so attach and detach reach the same presenters only if getPresenter returns the same
 * instances each time.
 */
package com.branodor.hospital.base.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

/**
 * Binds presenters to their views for one Fragment, the fragment counterpart of MvpDelegateImpl.
 */
public class FragmentDelegateImpl<V extends MvpView, P extends Presenter<V>> implements MvpFragmentDelegate {

    private MvpDelegateCallback<V, P> viewCallback;
    protected Fragment fragment;
    protected ViewLifecycle lifecycleListener;

    public FragmentDelegateImpl(Fragment fragment, MvpDelegateCallback<V, P> viewCallback) {
        // Both arguments are checked here so that the later lifecycle calls can use them without
        // null checks.
        if (fragment == null) {
            throw new NullPointerException("Fragment is null!");
        }
        if (viewCallback == null) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }
        this.fragment = fragment;
        this.viewCallback = viewCallback;
    }

    public void setLifecycleListener(ViewLifecycle lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public ViewLifecycle getLifecycleListener() {
        return this.lifecycleListener;
    }

    @Override
    public void onAttach(Activity activity) {
        // In the fragment lifecycle onAttach comes before onCreate, so presenters receive the
        // activity before their view.
        Presenter[] presenterArray = viewCallback.getPresenter();
        if (presenterArray == null) {
            return;
        }
        for (Presenter presenter : presenterArray) {
            if (presenter != null) {
                presenter.attachActivity(activity);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Pairs presenters and views by index, as MvpDelegateImpl does.
        Presenter[] presenterArray = viewCallback.getPresenter();
        if (presenterArray == null) {
            return;
        }
        // The views array must be non-null and at least as long as presenterArray. A null entry on
        // either side skips only that pair.
        MvpView[] mvpViewArray = viewCallback.getMvpView();
        for (int i = 0; i < presenterArray.length; ++i) {
            Presenter presenter = presenterArray[i];
            MvpView mvpView = mvpViewArray[i];
            if (presenter != null && mvpView != null) {
                presenter.attachView(mvpView);
                presenter.attachFragment(fragment);
            }
        }
    }

    @Override
    public void onDestroy() {
        Presenter[] presenterArray = viewCallback.getPresenter();
        if (presenterArray != null) {
            for (Presenter presenter : presenterArray) {
                if (presenter != null) {
                    // The order is view, fragment, activity, then destroy, so destroy runs with
                    // all three references already cleared.
                    presenter.detachView();
                    presenter.detachFragment();
                    presenter.detachActivity();
                    presenter.destroy();
                }
            }
        }
        // The listener hears onDestory only after every presenter has been released.
        if (lifecycleListener != null) {
            lifecycleListener.onDestory();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
        if (lifecycleListener != null) {
            lifecycleListener.onPause();
        }
    }

    @Override
    public void onResume() {
        if (lifecycleListener != null) {
            lifecycleListener.onResume();
        }
    }

    @Override
    public void onStart() {
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onPostCreate() {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
