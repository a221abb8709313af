/*
 * Callbacks the password presenter makes after its requests succeed.
 */
package com.branodor.hospital.function.login.forgetpw;

import com.branodor.hospital.base.mvp.MvpView;

public interface ForgetPasswordView extends MvpView{
    void onLoginSuccess();

    void close();

    void startCountDown();
}
