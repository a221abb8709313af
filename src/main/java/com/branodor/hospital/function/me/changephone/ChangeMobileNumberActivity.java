/*
 * Screen for replacing a bound mobile number. It reads a ModifyPhoneModel from the action data,
 * shows the current number, and sends the UI view's get-code and submit events to the presenter
 * according to the model's type. A type of "key_signature" uses code type "0" and the soft-key
 * change request. A type of "user_phone" uses code type "3" and the account change request. Any
 * other type does nothing. The presenter calls back through ChangeMobileNumberView to start the
 * countdown or close the screen.
 */
package com.branodor.hospital.function.me.changephone;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.PhoneUtils;
import com.branodor.hospital.function.me.ModifyPhoneModel;
import com.branodor.hospital.function.me.keysignature.KeySignatureActivity;

/**
 * 更换手机号
 */
public class ChangeMobileNumberActivity extends BaseTitleActivity implements ChangeMobileNumberView {

    /**
     * Single presenter instance, returned by getPresenters and also called by the listener below,
     * so both use the same object.
     */
    private ChangeMobileNumberPresenter presenter = new ChangeMobileNumberPresenter();
    private ChangeMobileNumberUiView uiView;
    private ModifyPhoneModel phoneModel;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected ChangeMobileNumberPresenter[] getPresenters() {
        return new ChangeMobileNumberPresenter[]{ presenter };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ChangeMobileNumberUiView(this);
        // The phone text is set only when both the model and its phone are present.
        phoneModel = (ModifyPhoneModel) getAction_Data();
        if(phoneModel != null && phoneModel.getPhone() != null){
            uiView.setPhone(phoneModel.getPhone());
        }
        uiView.setOnChangeListener(new ChangeMobileNumberUiView.OnChangeListener() {
            @Override
            public void onGetCodeRequested(String phone) {
                // Only numbers that PhoneUtils accepts lead to a code request; other input gets no
                // response at this point.
                if(PhoneUtils.isValid(phone)) {
                    if("key_signature".equals(phoneModel.getType())){
                        presenter.requestCode(phone, "0", true);
                    }else if("user_phone".equals(phoneModel.getType())){
                        presenter.requestCode(phone, "3", true);
                    }
                }
            }

            @Override
            public void onSubmitRequested(String phone, String code) {
                if("key_signature".equals(phoneModel.getType())){
                    presenter.changeSoftKeyPhone(phone, code, true);
                }else if("user_phone".equals(phoneModel.getType())){
                    presenter.changePhone(phone, code, true);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        this.setCenterTitle("更换绑定手机");
    }

    @Override
    public void onChangeFinished() {
        finish();
    }

    @Override
    public void onChangeSucceeded(String phone) {
        // After a soft-key change, the new number is posted for KeySignatureActivity before this
        // screen closes.
        postIntentMessage(phone, KeySignatureActivity.class);
        finish();
    }

    @Override
    public void startCountdown() {
        uiView.startCountdown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the timer when the screen leaves the foreground also restores the get-code
        // button through onFinish.
        uiView.stopCountdown();
    }
}
