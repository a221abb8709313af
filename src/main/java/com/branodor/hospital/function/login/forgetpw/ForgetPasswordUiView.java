/*
 * Collects a phone number, code and new password for ForgetPasswordActivity and validates them
 * before reporting. The right-side button of the phone field requests a code through
 * ForgetPasswordListener.onSendCode. The submit button runs a chain of checks and calls onSubmit
 * only when all of them pass. The activity reaches the phone field through
 * getGetVerificationCodeView to drive its countdown on that button. Nothing is passed on unless
 * setOnClickListenr has supplied a listener.
 */
package com.branodor.hospital.function.login.forgetpw;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.exception.SystemException;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.ValidatorUtil;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.widget.XEditTextView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class ForgetPasswordUiView extends BaseUiView {
    /**
     * Holds the phone number typed by the user; its right-side button is the send-code button.
     */
    private XEditTextView verificationCodeView;
    private EditText verificationCodeInput;
    private EditText newPwdInput;
    private EditText configPwdInput;
    private TextView submitHint;
    private RTextView submitButton;
    private CheckBox agreementCheckBox;
    private TextView openAgreement;
    private ForgetPasswordListener listener;
    /**
     * These hold the values read on the last press and are overwritten on every click.
     */
    private String phoneNumber;
    private String verificationCodeText;
    private String confirmPassword;
    private String newPassword;
    public ForgetPasswordUiView(Context context) {
        super(context);
    }

    public ForgetPasswordUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForgetPasswordUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        verificationCodeView = (XEditTextView)findViewById(R.id.input_phone);
        verificationCodeInput = (EditText) findViewById(R.id.verification_code);
        newPwdInput = (EditText)findViewById(R.id.new_pwd);
        configPwdInput = (EditText)findViewById(R.id.config_pwd);
        submitHint = (TextView)findViewById(R.id.submit_hint);
        submitButton = (RTextView)findViewById(R.id.submit);
        agreementCheckBox = (CheckBox)findViewById(R.id.is_checked_agreement);
        openAgreement = (TextView)findViewById(R.id.open_agreement);
        verificationCodeView.setOnRightClickListener(new XEditTextView.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                phoneNumber = verificationCodeView.getText();
                // Only emptiness is checked here; the number format is checked by the activity
                // before any code is requested.
                if(TextUtils.isEmpty(phoneNumber)){
                    e.a("请输入手机号码");
                    return;
                }
                if(listener!=null){
                    // Re-reads the field rather than passing phoneNumber; both hold the same text
                    // at this point.
                    listener.onSendCode(verificationCodeView.getText());
                }
            }
        });
        openAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the agreement page from the app's bundled assets into the shared web
                // screen.
                CommonWebActivity.start(getActivity(), "file:///android_asset/agreement.html", "服务协议");
            }
        });
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPassword = configPwdInput.getText().toString();
                verificationCodeText = verificationCodeInput.getText().toString();
                newPassword = newPwdInput.getText().toString();
                // The checks run in this order and stop at the first failure: empty password,
                // mismatch, empty code, password rule, unticked agreement. Example: "abc12345!"
                // against "abc12345" stops at the mismatch check, before the code is looked at.
                if (TextUtils.isEmpty(newPassword)) {
                    e.a("请输入密码！");
                    return;
                }
                if (!newPassword.equals(confirmPassword)) {
                    e.a("两次输入的密码不一致！");
                    return;
                }
                if (TextUtils.isEmpty(verificationCodeText)) {
                    e.a("验证码不能为空！");
                    return;
                }

                try {
                    // Called for its exception: a SystemException means the password broke the
                    // rule, and its message is passed on instead of submitting.
                    ValidatorUtil.checkPassword(confirmPassword,"密码必须包含字母、数字和特殊符号，且长度为8-16位");
                }catch (SystemException exception){
                    e.a(exception.getMessage());
                    return;
                }
                if(!agreementCheckBox.isChecked()){
                    e.a("必须同意用户协议");
                    return;
                }
                if(listener!=null){
                    // confirmPassword is sent as the new password; it equals newPassword here
                    // because of the match check. The phone is read fresh from the field.
                    listener.onSubmit(verificationCodeView.getText(), verificationCodeText, confirmPassword);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.forgetpassword_activity_layout;
    }

    public void setOnClickListenr(ForgetPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the activity's timer change this button's text, colour and clickability.
     */
    public XEditTextView getGetVerificationCodeView() {
        return verificationCodeView;
    }

    /**
     * Implemented by ForgetPasswordActivity. onSendCode receives a non-empty phone, and onSubmit
     * receives values that passed every check.
     */
    public interface ForgetPasswordListener{
        void onSendCode(String phoneNumber);
        void onSubmit(String phoneNumber,String verificationCode,String newPassword);
    }
}
