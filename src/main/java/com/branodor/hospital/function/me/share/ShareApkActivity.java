/*
 * Shows the app-sharing screen: it builds ShareApkUiView, registers one ShareApkPresenter, and on
 * init sets the title and asks the presenter for the QR code. The presenter answers through
 * setQrCode from ShareApkView. The activity forwards that answer to the ui view for display.
 */
package com.branodor.hospital.function.me.share;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.mvp.Presenter;

public class ShareApkActivity extends BaseTitleActivity implements ShareApkView {


    private ShareApkUiView uiView;
    private ShareApkPresenter presenter = new ShareApkPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected ShareApkPresenter[] getPresenters() {
        return new ShareApkPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ShareApkUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("应用分享");

        // The request is sent once per onInit; its result arrives later, through setQrCode.
        presenter.loadQrCode();
    }

    @Override
    public void setQrCode(String path) {
        // uiView is assigned in buildUiView, so this forward depends on the ui view having been
        // built before the reply comes back.
        uiView.setQrCode(path);
    }
}
