package com.branodor.hospital.base.mvp;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Presenter in the MVP pattern, attached to a view and to the hosting
 * activity or fragment.
 */
public interface Presenter<V extends MvpView> {
    /**
     * @param mvpView
     */
    void attachView(V mvpView);

    /**
     * @param activity
     */
    void attachActivity(Activity activity);

    void detachFragment();

    void attachFragment(Fragment fragment);

    void detachActivity();

    void detachView();

    /**
     * Separate from detachView, detachActivity and detachFragment; this interface does not fix the
     * order between them.
     */
    void destroy();
}
