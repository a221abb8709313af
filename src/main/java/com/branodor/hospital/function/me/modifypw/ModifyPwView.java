/*
 * Lets the presenter close the change-password page after a successful update.
 */
package com.branodor.hospital.function.me.modifypw;

import com.branodor.hospital.base.mvp.MvpView;

public interface ModifyPwView extends MvpView {
    void closePage();
}
