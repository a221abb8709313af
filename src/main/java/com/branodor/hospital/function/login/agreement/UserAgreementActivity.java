/*
 * Shows the user agreement screen by handing the base title activity one empty presenter and the
 * view built in buildUiView; onInit sets the centred title after the base setup has run.
 */
package com.branodor.hospital.function.login.agreement;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public class UserAgreementActivity extends BaseTitleActivity {

    private UserAgreementPresenter presenter = new UserAgreementPresenter();
    private UserAgreementUiView uiView;
    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }
    /**
     * Builds a new one-element array on each call, always holding the same presenter field.
     */
    protected UserAgreementPresenter[] getPresenters() {
        return new UserAgreementPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new UserAgreementUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("用户协议");
    }
}
