/*
 * Callback the register presenter uses to start the code countdown after a successful code
 * request.
 */
package com.branodor.hospital.function.login.register;

import com.branodor.hospital.base.mvp.MvpView;

public interface RegisterView extends MvpView {
    void startCountDown();
}
