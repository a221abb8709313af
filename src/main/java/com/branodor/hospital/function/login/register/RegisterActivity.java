/*
 * Registration screen that checks a phone number before asking RegisterPresenter for a code,
 * passes the form to the presenter's register, and runs a 60 second countdown on the phone field's
 * right-hand button. The presenter calls startCountDown after a code request succeeds; each tick
 * shows the seconds left and disables the button, and onFinish restores its text, clickability and
 * blue color. onStop cancels the timer and resets the button.
 */
package com.branodor.hospital.function.login.register;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.MVPStatusEntity;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.ValidationUtils;
import com.medrd.ehospital.zs2y.doctor.R;

public class RegisterActivity extends BaseTitleActivity implements RegisterView {

    private RegisterUiView uiView;
    private RegisterPresenter presenter=new RegisterPresenter();

    @Override
    protected MVPStatusEntity[] getPresenterArray() {
        return getPresenters();
    }

    protected RegisterPresenter[] getPresenters() {
        return new RegisterPresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new RegisterUiView(this);

        uiView.setOnClickListener(new RegisterUiView.OnRegisterListener() {

            @Override
            public void onGetCode(String phone) {
                // An invalid number is dropped here and no request is made; the view has already
                // rejected an empty one.
                if (ValidationUtils.isValidPhone(phone)) {		// 获取验证码
                    presenter.requestVerificationCode(phone, true);
                }
            }

            @Override
            public void onRegister(String phone, String verificationCode, String newPassword) {
                // 发送注册处理请求
                presenter.register(phone, verificationCode, newPassword);
            }
        });

        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("注册");
    }

    /**
     * Counts down 60000 ms in 1000 ms steps; with 59500 ms left the label reads "59 s", because
     * the integer division drops the remainder.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(final long millisUntilFinished) {
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            uiView.getGetVerificationCodeView().setRightText(time + " s");
            uiView.getGetVerificationCodeView().setRightClickable(false);
            uiView.getGetVerificationCodeView().setRightColor(getResources().getColor(R.color.app_grayline));
        }

        @Override
        public void onFinish() {
            uiView.getGetVerificationCodeView().setRightText("获取验证码");
            uiView.getGetVerificationCodeView().setRightClickable(true);
            uiView.getGetVerificationCodeView().setRightColor(getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
            countDownTimer.cancel();
        }
    };

    @Override
    protected void onStop() {
        // CountDownTimer.cancel does not call onFinish, so it is called directly to make the
        // button clickable again for when the user returns.
        super.onStop();
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }

    @Override
	public void startCountDown() {
		countDownTimer.start();
	}


}
