/*
 * Base for MVP fragments that joins each fragment to the default EventBus and turns hide/show
 * changes and addressed messages into overridable hooks. The fragment is registered when its view
 * is created and unregistered in onDestroy; once the view exists, initData runs and forwards to
 * initialize. postEventTo wraps a value in a TypedValue2 naming a target class, and
 * onIntentMessage hands the value to onReceiveEvent only when it names this class or no class.
 */
package com.branodor.hospital.base.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.message.TypedValue2;
import com.branodor.hospital.base.messaging.EventBusHelper;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.mvp.MvpFragment;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<V extends MvpView, P extends Presenter<V>> extends MvpFragment<V, P> {

    private EventBusHelper eventBusHelper;
    private BaseUiView rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // postEvent throws NullPointerException until this line has run; when the view is rebuilt,
        // register skips a fragment that is still registered.
        eventBusHelper = new EventBusHelper(this);
        eventBusHelper.register();
        // Whatever getViewLifecycle returns must be a BaseUiView or null, or this cast throws
        // ClassCastException.
        rootView = (BaseUiView) getViewLifecycle();
        return rootView;
    }

    protected void initData(Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    // Older names some fragments use: initialize (initData), createUiView (createViewLifecycle),
    // getActivityView (getViewLifecycle), onShow (onFragmentShow).
    protected void initialize(Bundle savedInstanceState) {
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        return createUiView();
    }

    protected ActivityView createUiView() {
        return null;
    }

    public ActivityView getActivityView() {
        return getViewLifecycle();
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

    /**
     * EventBus 发送消息
     */
    public void postEvent(Object object) {
        eventBusHelper.post(object);
    }

    /**
     * 发送带目标类的消息
     */
    public void postEventTo(Object object, Class<?> intentClass) {
        TypedValue2 warp = new TypedValue2();
        warp.value = object;
        // A null class makes the wrapper a broadcast: every registered subscriber of TypedValue2
        // receives it, this fragment included.
        warp.type = intentClass;
        postEvent(warp);
    }

    /**
     * 接收 EventBus 发送的消息
     */
    public void onReceiveEvent(Object object) {

    }

    /**
     * EventBus 接收并处理消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentMessage(TypedValue2 warp) {
        if (warp != null) {
            // Compares simple names of the runtime class, so a subclass of the target does not
            // match, while same-named classes in different packages both do.
            if (warp.type != null && warp.type.getSimpleName().equals(this.getClass().getSimpleName())) {
                onReceiveEvent(warp.value);
            } else if (warp.type == null) {
                // Send To All Fragments
                onReceiveEvent(warp.value);
            }
        }
    }

    public void onFragmentShow() {
        onShow();
    }

    public void onShow() {
    }

    public void onFragmentHide() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHide();
        } else {
            onFragmentShow();
        }
    }

    /**
     * Fragment 打开 Activity 方法
     */
    public void openActivity(Class<?> intentClass) {
        // A host that is not a BaseActivity throws ClassCastException; a detached fragment gets
        // null and opens nothing.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.toActivity(activity, intentClass);
        }
    }
}
