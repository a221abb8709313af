package com.branodor.hospital.base.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.branodor.hospital.base.base.dialog.LoadingDialog;
import com.branodor.hospital.base.base.message.NamedValue;
import com.branodor.hospital.base.base.message.TypedValue2;
import com.branodor.hospital.base.messaging.EventBusHelper;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.mvp.MvpFragmentActivity;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;

/**
 * Base screen: builds its view (buildUiView), lets subclasses wrap it (converView), binds the
 * presenters to this activity as their view, and carries messages between screens over EventBus.
 */
public abstract class BaseActivity<V extends MvpView, P extends Presenter<V>> extends MvpFragmentActivity<V, P> {

    private static final String ACTION_DATA = "Action_Data";

    private ViewLifecycle uiView;
    private EventBusHelper eventBusHelper;
    private LoadingDialog loadingDialog;

    /**
     * Opens cls with data under "Action_Data", read back there by getAction_Data().
     */
    public static void toThisActivity(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(ACTION_DATA, data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiView = buildUiView();
        getDelegate().setLifecycleListener(uiView);
        setContentView(converView((BaseUiView) uiView));
        eventBusHelper = new EventBusHelper(this);
        eventBusHelper.register();
        onInit(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
        if (eventBusHelper != null) {
            eventBusHelper.unregister();
        }
    }

    /**
     * Called at the end of onCreate, once the view is set.
     */
    protected void onInit(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    // Older names of onInit, each handing on to the next.
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    protected void initialize(Bundle savedInstanceState) {
    }

    /**
     * Lets a subclass wrap the built view (BaseTitleActivity adds its title bar).
     */
    protected BaseUiView converView(BaseUiView baseUiView) {
        return baseUiView;
    }

    protected ViewLifecycle buildUiView() {
        return createUiView();
    }

    protected ActivityView createUiView() {
        return createView();
    }

    protected ActivityView createView() {
        return null;
    }

    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected MvpPresenter[] getPresenters() {
        return getMvpPresenters();
    }

    protected MvpPresenter[] getMvpPresenters() {
        return createPresenters();
    }

    /**
     * Null means the screen has no presenter.
     */
    protected MvpPresenter[] createPresenters() {
        return null;
    }

    @Override
    public P[] getPresenter() {
        return (P[]) getPresenterArray();
    }

    /**
     * This activity is the view of each of its presenters.
     */
    @Override
    public V[] getMvpView() {
        P[] presenter = getPresenter();
        V[] views = null;
        if (presenter != null) {
            views = (V[]) new MvpView[presenter.length];
            for (int i = 0; i < presenter.length; i++) {
                views[i] = (V) this;
            }
        }
        return views;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public ViewLifecycle getUiView() {
        return uiView;
    }

    /** Redraws the screen (a fragment shown again refreshes its host this way). */
    public void refreshView() {
        getWindow().getDecorView().invalidate();
    }

    public void toActivity(Class<?> cls) {
        toActivity(this, cls);
    }

    public void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public Serializable getAction_Data() {
        return getIntent().getSerializableExtra(ACTION_DATA);
    }

    // Other names callers use for the members above.
    public Serializable getIntentData() {
        return getAction_Data();
    }

    public Serializable getIntentObj() {
        return getAction_Data();
    }

    public BaseActivity getContextActivity() {
        return this;
    }

    public void launchActivity(Class<?> cls) {
        toActivity(cls);
    }

    public void startActivityWithData(Serializable data, Class<?> cls) {
        toThisActivity(this, cls, data);
    }

    public static void launch(Context context, Class<?> cls, Serializable data) {
        toThisActivity(context, cls, data);
    }

    public static void start(Context context, Class<?> cls, Serializable data) {
        toThisActivity(context, cls, data);
    }

    public void sendResultTo(Object data, Class<?> target) {
        postIntentMessage(data, target);
    }

    public void sendResult(Object data, Class<?> target) {
        postIntentMessage(data, target);
    }

    public void sendDataTo(Object data, Class<?> target) {
        postIntentMessage(data, target);
    }

    /**
     * Sends data to the open screen of class target (every screen when target is null); it
     * arrives in that screen's onDataMessage.
     */
    public void postIntentMessage(Object data, Class<?> target) {
        TypedValue2 warp = new TypedValue2();
        warp.value = data;
        warp.type = target;
        eventBusHelper.post(warp);
    }

    public void onDataMessage(Object data) {
        onResult(data);
    }

    // Older names of onDataMessage.
    public void onResult(Object data) {
        onDataLoaded(data);
    }

    public void onDataLoaded(Object data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentMessage(TypedValue2 warp) {
        if (warp != null && isTarget(warp.type)) {
            onDataMessage(warp.value);
        }
    }

    /**
     * Asks the open screen of class target to reload; it runs that screen's onRefresh(action, data).
     */
    public void refresh(Class<?> target, String action, Object data) {
        NamedValue value = new NamedValue();
        value.type = target;
        value.name = action;
        value.value = data;
        eventBusHelper.post(value);
    }

    protected void onRefresh(String action, Object data) {
        onMessage(action, data);
    }

    // Older name of onRefresh.
    protected void onMessage(String action, Object data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessage(NamedValue value) {
        if (value != null && isTarget(value.type)) {
            onRefresh(value.name, value.value);
        }
    }

    private boolean isTarget(Class<?> type) {
        return type == null || type.getSimpleName().equals(getClass().getSimpleName());
    }

    /**
     * Full screen under a transparent status bar with light (white) icons.
     */
    public void setLigthFullScreen() {
        setFullScreen(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Full screen under a transparent status bar with dark icons.
     */
    public void setDarkFullScreen() {
        setFullScreen(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void setFullScreen(int flags) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
