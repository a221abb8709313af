/*
 * Declares the lifecycle hooks an activity forwards to its MVP helper, one for each activity
 * callback, plus an optional ViewLifecycle listener that an implementation may notify as those
 * hooks run.
 */
package com.branodor.hospital.base.mvp.delegate;

import android.os.Bundle;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public interface MvpDelegate<V extends MvpView, P extends Presenter<V>> {

    public ViewLifecycle getLifecycleListener();

    public void setLifecycleListener(ViewLifecycle lifecycleListener);

    void onCreate(Bundle bundle);

    void onDestroy();


    void onRestoreInstanceState(Bundle bundle);

    void onPause();

    void onSaveInstanceState(Bundle bundle);

    void onResume();

    void onStart();

    void onStop();

    void onRestart();

    void onPostCreate();
}
