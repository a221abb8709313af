/*
 * Callback through which ShareApkPresenter delivers the QR code path to its host.
 */
package com.branodor.hospital.function.me.share;

import com.branodor.hospital.base.mvp.MvpView;

public interface ShareApkView extends MvpView {
    void setQrCode(String path);
}
