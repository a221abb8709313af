/*
 * Hosts the change-password screen. buildUiView creates the ModifyPwUiView and connects its
 * validated submit callback to ModifyPwPresenter.updatePassword, with loading shown. When the
 * presenter calls closePage after a successful update, the activity finishes. The single presenter
 * instance reaches the base class through getPresenterArray.
 */
package com.branodor.hospital.function.me.modifypw;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public class ModifyPwActivity extends BaseTitleActivity implements ModifyPwView {

    /**
     * Created together with the activity, so the instance returned by getPresenters is the same
     * one the UI listener calls.
     */
    private ModifyPwPresenter presenter = new ModifyPwPresenter();
    private ModifyPwUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected ModifyPwPresenter[] getPresenters() {
        return new ModifyPwPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ModifyPwUiView(this);
        // The UI view calls this listener only after its own input checks pass, so the presenter
        // receives a non-empty old password and an already-checked new one.
        uiView.setOnchangeListener(new ModifyPwUiView.PasswordChangeListener() {
            @Override
            public void onPasswordChange(String origin, String newpw) {
                presenter.updatePassword(origin,newpw,true);
            }
        });
        return uiView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("修改密码");
    }

    @Override
    public void closePage() {
        finish();
    }
}
