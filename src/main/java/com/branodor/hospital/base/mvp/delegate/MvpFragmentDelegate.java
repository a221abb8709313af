/*
 * Declares the lifecycle hooks a fragment forwards to its MVP helper, matching the activity
 * version but adding onAttach, which receives the host activity, and onViewCreated, which receives
 * the created view and its saved state.
 */
package com.branodor.hospital.base.mvp.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public interface MvpFragmentDelegate<V extends MvpView, P extends Presenter<V>> {

    public ViewLifecycle getLifecycleListener();

    public void setLifecycleListener(ViewLifecycle lifecycleListener);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onAttach(Activity activity);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onRestoreInstanceState(Bundle bundle);

    void onPause();

    void onSaveInstanceState(Bundle bundle);

    void onResume();

    void onStart();

    void onStop();

    void onRestart();

    void onPostCreate();
}
