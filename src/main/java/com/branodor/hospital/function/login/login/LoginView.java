/*
 * Callbacks the login presenter uses to route after success or report errors.
 */
package com.branodor.hospital.function.login.login;

import com.branodor.hospital.base.mvp.MvpView;

public interface LoginView extends MvpView {

    void navigateAfterLogin();

    void showMessage(String message);

}
