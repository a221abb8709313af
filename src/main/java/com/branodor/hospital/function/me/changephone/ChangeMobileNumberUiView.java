/*
 * Form view for entering a new mobile number and its verification code, with a 60-second resend
 * countdown on the get-code button. Its click handlers check the input locally and then pass it to
 * the OnChangeListener that the activity sets. setPhone records the current number so the get-code
 * handler can reject entering it again. The activity drives the timer through startCountdown and
 * stopCountdown.
 */
package com.branodor.hospital.function.me.changephone;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class ChangeMobileNumberUiView extends BaseUiView{

    private String inputPhone;
    private String inputCode;
    /**
     * The number already bound, as given to setPhone. It stays null until then, and equals against
     * null is false, so the "same number" check never matches.
     */
    private String currentPhone;
    private OnChangeListener changeListener;

    private TextView oldPhoneView;
    private EditText inputPhoneView;
    private RTextView getCodeButton;
    private EditText codeInputView;
    private RTextView submitButton;

    public ChangeMobileNumberUiView(Context context) {
        super(context);
    }

    public ChangeMobileNumberUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeMobileNumberUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Relies on oldPhoneView having been looked up in onCreateView.
     */
    public void setPhone(String phone){
        currentPhone = phone;
        oldPhoneView.setText("已绑定：" + phone);
    }

    @Override
    public void onCreateView() {
        oldPhoneView = (TextView) findViewById(R.id.old_phone);

        inputPhoneView = (EditText) findViewById(R.id.input_phone);
        getCodeButton = (RTextView) findViewById(R.id.get_verification);
        codeInputView = (EditText) findViewById(R.id.verification_code);
        submitButton = (RTextView) findViewById(R.id.submit);

        getCodeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPhone = inputPhoneView.getText().toString();
                if(TextUtils.isEmpty(inputPhone)){
                    e.a("请输入手机号");
                }else if(inputPhone.equals(currentPhone)){
                    e.a("请输入新手机号");
                }else if(changeListener != null){
                    changeListener.onGetCodeRequested(inputPhone);
                }
            }
        });
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPhone = inputPhoneView.getText().toString();
                inputCode = codeInputView.getText().toString();
                if(TextUtils.isEmpty(inputPhone)){
                    e.a("请输入手机号");
                }else if(TextUtils.isEmpty(inputCode)){
                    e.a("请输入手机验证码");
                }else if(changeListener != null){
                    changeListener.onSubmitRequested(inputPhone, inputCode);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.changemobilenumber_activity_layout;
    }

    public void setOnChangeListener(OnChangeListener listener){
        this.changeListener = listener;
    }

    /**
     * Cancels the timer and runs onFinish directly, so the button's text and clickability are
     * restored at once instead of staying in the counting state.
     */
    public void stopCountdown(){
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }

    public void startCountdown(){
        countDownTimer.start();
    }

    /**
     * Runs for 60 s with 1 s ticks. Each tick writes the whole seconds left into the label and
     * keeps the button unclickable. For example, 59400 ms truncates to 59, giving "获取验证码(59s)".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int s = (int)(millisUntilFinished / 1000);
            String ss = String.valueOf(s);
            getCodeButton.setText("获取验证码(" + ss + "s)");
            getCodeButton.getHelper().a(getActivity().getResources().getColor(R.color.app_grayline));
            getCodeButton.setClickable(false);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("获取验证码");
            getCodeButton.setClickable(true);
            getCodeButton.getHelper().a(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
            countDownTimer.cancel();
        }
    };

    /**
     * Implemented by the activity. Both handlers have already checked that the phone is non-empty,
     * and submit has also checked the code.
     */
    public interface OnChangeListener{
        void onGetCodeRequested(String phone);
        void onSubmitRequested(String phone, String code);
    }
}
