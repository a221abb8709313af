/*
 * MVP presenter for list screens that holds a BaseAdapter and one lazily created LoadingDialog on
 * the current activity. The dialog is built on the first showLoading call, reused afterwards, and
 * dismissed when the activity is detached.
 */
package com.branodor.hospital.base.base.other;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.dialog.LoadingDialog;
import com.branodor.hospital.base.mvp.BaseMvpPresenter;
import com.branodor.hospital.base.mvp.MvpView;

public class BaseListPresenter<V extends MvpView> extends BaseMvpPresenter<V> {

    private BaseAdapter baseAdapter;
    private LoadingDialog loadingDialog;


    /**
     * Returns this so calls can be chained.
     */
    public BaseListPresenter setBaseAdapter(BaseAdapter baseAdapter) {
        this.baseAdapter = baseAdapter;
        return this;
    }

    public BaseAdapter getBaseAdapter() {
        return baseAdapter;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if no dialog was created or it is already hidden, so repeated calls have no
        // effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void detachActivity() {
        // The dialog belongs to the activity being detached, so it is closed with it.
        dismissLoading();
        super.detachActivity();
    }

    /**
     * Throws ClassCastException if the attached activity is not a BaseActivity.
     */
    public BaseActivity getBaseActivity(){
        return (BaseActivity) getActivity();
    }
}
