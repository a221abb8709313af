/*
 * Hosts two flows on one screen, chosen by the action data. With no phone it resets a forgotten
 * password (type "2"); with a phone string it binds a phone to the logged-in account (type "3").
 * The view's listener turns button presses into presenter requests carrying that type. The
 * presenter answers through close, onLoginSuccess or startCountDown. countDownTimer locks the
 * send-code button for 60 seconds after a code is sent and is reset when the screen stops.
 */
package com.branodor.hospital.function.login.forgetpw;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.ValidatorUtil;
import com.branodor.hospital.chat.nimconfig.NimManager;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.home.main2.LoginRole;
import com.medrd.ehospital.zs2y.doctor.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class ForgetPasswordActivity extends BaseTitleActivity implements ForgetPasswordView{
    private ForgetPasswordPresenter presenter = new ForgetPasswordPresenter();
    private ForgetPasswordUiView uiView;
    /**
     * Only tested for emptiness to pick the mode; the phone sent in requests is always the one
     * typed on screen.
     */
    private String phone;
    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }
    protected ForgetPasswordPresenter[] getPresenters() {
        return new ForgetPasswordPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ForgetPasswordUiView(this);
        uiView.setOnClickListenr(new ForgetPasswordUiView.ForgetPasswordListener() {
            @Override
            public void onSendCode(String phone) {
                // If checkPhone returns false, no request is made from here.
                if(ValidatorUtil.checkPhone(phone)){
                    // Uses the same empty test as onSubmit, so the code is requested and later
                    // checked under the same type: empty gives "2", set gives "3".
                    if(TextUtils.isEmpty(ForgetPasswordActivity.this.phone)) {
                        presenter.sendCode(phone, "2", true);
                    }else{
                        presenter.sendCode(phone, "3", true);
                    }
                }
            }

            @Override
            public void onSubmit(String phone, String code, String newPassword) {
                if(TextUtils.isEmpty(ForgetPasswordActivity.this.phone)) {
                    presenter.resetPassword(phone, code, newPassword, "2",true);
                }else{
                    presenter.resetPassword(phone, code, newPassword, "3",true);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // onCreate reads this after super.onCreate returns. If onInit has not run by then, phone
        // is still null and the forgot-password title is chosen.
        phone = (String) getAction_Data();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: started with a phone string, the binding title is shown; started with null or
        // an empty string, the back-to-login title is shown.
        if(!TextUtils.isEmpty(phone)){
            setLeftTitle("手机绑定");
        }else{
            setLeftTitle("返回登录");
        }
    }

    @Override
    public boolean isShowBackButton() {
        return true;
    }

    @Override
    public void onLoginSuccess() {
        AppLoginTable loginTable = AppLoginTable.getFromDb();
        // Reached from the binding flow, type "3". For a doctor, home opens only after the chat
        // login succeeds.
        if(loginTable.getRole()== LoginRole.Doctor) {
            NimManager.getInstance().login2(loginTable.getUserid(), loginTable.getYxToken());
            NimManager.getInstance().setCallback2(new NimManager.LoginCallback() {
                @Override
                public void onLoginSuccess(LoginInfo loginInfo) {
                    NimUIKit.loginSuccess(loginTable.getUserid());
                    toActivity(HomeActivity.class);
                    e.a("登录成功");
                    finish();
                }

                @Override
                public void onLoginFailed(int code) {
                    e.a("云信code:" + code);
                }
            });
        }else{
            // Other roles need no chat login, so home opens straight away and this screen
            // finishes.
            toActivity(HomeActivity.class);
            e.a("登录成功");
            finish();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void startCountDown() {
        // The presenter calls this only after a code was sent successfully, so a failed send
        // leaves the button usable.
        countDownTimer.start();
    }

    /**
     * Runs 60000 ms in total with a tick every 1000 ms. Its callbacks touch uiView, so the timer
     * must not start before buildUiView has run.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 59400 ms gives "59 s" and 900 ms gives "0 s".
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            uiView.getGetVerificationCodeView().setRightText(time + " s");
            // Each tick disables and greys the button again, so taps during the count cannot
            // request another code.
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
        super.onStop();
        // Stops the ticks once the screen is no longer visible. Calling cancel() does not call
        // onFinish, so it is called here to restore the send-code button.
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }
}
