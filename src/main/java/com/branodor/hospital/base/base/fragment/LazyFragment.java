/*
 * Mirrors BaseFragment for MVP fragments, with the same EventBus registration, view lifecycle cast
 * and hide/show hooks, but addressed messages go to onEventPosted and initData has no initialize
 * hook. onViewCreated calls initData once the view exists, and setUserVisibleHint only passes the
 * flag on to the superclass.
 */
package com.branodor.hospital.base.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branodor.hospital.base.base.message.TypedValue2;
import com.branodor.hospital.base.messaging.EventBusHelper;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.mvp.MvpFragment;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LazyFragment<V extends MvpView, P extends Presenter<V>> extends MvpFragment<V, P> {

    private EventBusHelper eventBusHelper;
    private BaseUiView rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered when the view is built and unregistered only in onDestroy, as in BaseFragment.
        eventBusHelper = new EventBusHelper(this);
        eventBusHelper.register();
        // The view lifecycle must be a BaseUiView or null, otherwise this cast throws
        // ClassCastException.
        rootView = (BaseUiView) getViewLifecycle();
        return rootView;
    }

    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBusHelper != null) {
            eventBusHelper.unregister();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    public void onEventPosted(Object object) {
    }

    public void onFragmentShow() {

    }

    public void onFragmentHide() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentMessage(TypedValue2 warp) {
        if (warp != null) {
            // Matches on the runtime class's simple name, so a postEventTo call with this class as
            // target reaches onEventPosted, and a null target reaches every instance.
            if (warp.type != null && warp.type.getSimpleName().equals(this.getClass().getSimpleName())) {
                onEventPosted(warp.value);
            } else if (warp.type == null) {
                //广播
                onEventPosted(warp.value);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Runs only when a transaction hides or shows the fragment, so neither hook fires on
            // first display.
            onFragmentHide();
        } else {
            onFragmentShow();
        }
    }
}
