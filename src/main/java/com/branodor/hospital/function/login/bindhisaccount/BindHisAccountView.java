/*
 * Callbacks the bind presenter makes when its login request finishes.
 */
package com.branodor.hospital.function.login.bindhisaccount;

import com.branodor.hospital.base.mvp.MvpView;

public interface BindHisAccountView extends MvpView {

    void showToast(String s);

    void onLoginSuccess();
}
