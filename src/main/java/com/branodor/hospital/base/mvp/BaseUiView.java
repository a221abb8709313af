/*
 * Each constructor inflates the subclass layout into this FrameLayout and then calls onCreateView,
 * which by default runs initView. The lifecycle methods are empty hooks that a delegate calls once
 * the view is registered through setLifecycleListener. The rest are helpers for finding the host
 * activity, starting screens and handling TextView text.
 */
package com.branodor.hospital.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.util.DensityUtils;

/**
 * The view of one screen: inflates getLayoutRes() into itself on construction, then calls
 * onCreateView() so the subclass can find its children.
 */
public abstract class BaseUiView extends FrameLayout implements ViewLifecycle, ActivityView {

    public BaseUiView(Context context) {
        super(context);
        init();
    }

    public BaseUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This runs inside the BaseUiView constructor, before any subclass constructor body or field
     * initializer. Subclass fields are therefore still unset when getLayoutRes and onCreateView
     * run.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        onCreateView();
    }

    @Override
    public void onCreateView() {
        initView();
    }

    /**
     * Older name of onCreateView.
     */
    public void initView() {
    }

    @Override
    public void onDestoryView() {
    }

    @Override
    public void onDestory() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    /**
     * The activity this view lives in, or null when its context wraps none.
     */
    public Activity getActivity() {
        // Unwraps the ContextWrapper chain until it reaches an activity. For example, a
        // ContextThemeWrapper around an activity unwraps once to that activity, while a chain that
        // ends without one yields null.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public FragmentActivity getFragmentActivity() {
        // Returns null when there is no activity. It throws ClassCastException when the activity
        // is not a FragmentActivity.
        return (FragmentActivity) getActivity();
    }

    public void toActivity(Class<?> cls) {
        // Starts the screen with no extras; BaseActivity.toThisActivity is the route that carries
        // data.
        getContext().startActivity(new Intent(getContext(), cls));
    }

    public void launchActivity(Class<?> cls) {
        toActivity(cls);
    }

    public void startActivity(Class<?> cls) {
        toActivity(cls);
    }

    public int mm2px(int mm) {
        return DensityUtils.mmToPx(mm);
    }

    /** Clears the given views; a view the layout lacks (null) is skipped. */
    public void setTextEmpty(TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setText("");
            }
        }
    }

    public boolean isTextEmpty(TextView view) {
        // TextUtils.isEmpty is true for null or zero-length text, so text that is only spaces
        // counts as not empty.
        return TextUtils.isEmpty(view.getText());
    }

    public boolean isEmpty(TextView view) {
        return isTextEmpty(view);
    }
}
