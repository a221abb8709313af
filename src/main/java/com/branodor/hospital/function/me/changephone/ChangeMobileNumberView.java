package com.branodor.hospital.function.me.changephone;

import com.branodor.hospital.base.mvp.MvpView;

/**
 * Callbacks from the presenter: close the screen, pass on a changed soft-key number, or start the
 * countdown.
 */
public interface ChangeMobileNumberView  extends MvpView {

    void onChangeFinished();

    void onChangeSucceeded(String phone);

    void startCountdown();

}
