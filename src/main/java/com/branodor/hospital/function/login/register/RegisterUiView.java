/*
 * Registration form that collects a phone, a verification code and a password entered twice, and
 * forwards them to an OnRegisterListener after local checks. The phone field's right-hand button
 * asks for a code once the phone is non-empty; RegisterActivity reaches that same field through
 * getGetVerificationCodeView to drive its countdown. The register button checks, in order, a
 * non-empty password, a matching confirmation, a non-empty code, the ValidationUtils password rule
 * and the agreement box, and stops at the first failure.
 */
package com.branodor.hospital.function.login.register;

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
import com.branodor.hospital.base.util.ValidationUtils;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.widget.XEditTextView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class RegisterUiView extends BaseUiView {


    private XEditTextView phoneInput;
    private EditText verificationCode;
    private EditText newPassword;
    private EditText confirmPassword;
    private TextView submitHint;
    private CheckBox agreementCheckBox;
    private TextView openAgreement;
    private RTextView registerButton;
    /**
     * Filled by the click handlers: phone on each code tap, the other three on each register tap.
     */
    private String phone;
    private String verificationCodeInput;
    private String newPasswordInput;
    private String confirmPasswordInput;
    private OnRegisterListener listener;

    public RegisterUiView(Context context) {
        super(context);
    }

    public RegisterUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegisterUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.register_activity_layout;
    }


    @Override
    public void onCreateView() {
        phoneInput = findViewById(R.id.register_input_phone);
        verificationCode = findViewById(R.id.register_verification_code);
        newPassword = findViewById(R.id.register_new_pwd);
        confirmPassword = findViewById(R.id.register_config_pwd);
        submitHint = findViewById(R.id.submit_hint);
        agreementCheckBox = findViewById(R.id.register_is_checked_agreement);
        openAgreement = findViewById(R.id.register_open_agreement);
        registerButton = findViewById(R.id.register);
        phoneInput.setOnRightClickListener(new XEditTextView.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty text is stopped here; number format is left to RegisterActivity,
                // which drops invalid numbers.
                phone = phoneInput.getText();
                if (TextUtils.isEmpty(phone)) {
                    e.a("请输入手机号码");
                    return;
                }
                if (listener != null) {
                    listener.onGetCode(phoneInput.getText());
                }
            }
        });
        openAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.start(getActivity(), "file:///android_asset/agreement.html", "服务协议");
            }
        });
        registerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPasswordInput = confirmPassword.getText().toString();
                verificationCodeInput = verificationCode.getText().toString();
                newPasswordInput = newPassword.getText().toString();
                if (TextUtils.isEmpty(newPasswordInput)) {
                    e.a("请输入密码！");
                    return;
                }
                // Equality is checked before the code and the password rule, so a mismatch is
                // reported first even when other fields are also empty.
                if (!newPasswordInput.equals(confirmPasswordInput)) {
                    e.a("两次输入的密码不一致！");
                } else if (TextUtils.isEmpty(verificationCodeInput)) {
                    e.a("验证码不能为空！");
                } else {
                    try {
                        // The confirmation is what is checked and sent, and after the equality
                        // test it equals the new password; a SystemException's message goes to e.a
                        // and the tap ends.
                        ValidationUtils.checkPassword(confirmPasswordInput, "密码必须包含字母、数字和特殊符号，且长度为8-16位");
                    } catch (SystemException ex) {
                        e.a(ex.getMessage());
                        return;
                    }
                    // The agreement box is checked last, only after the password has passed the
                    // rule.
                    if (!agreementCheckBox.isChecked()) {
                        e.a("必须同意用户协议");
                        return;
                    }
                    if (listener != null) {
                        listener.onRegister(phoneInput.getText(), verificationCodeInput, confirmPasswordInput);
                    }
                }
            }
        });

    }

    /**
     * Takes an OnRegisterListener, so it is an overload and does not replace the View's own
     * setOnClickListener.
     */
    public void setOnClickListener(OnRegisterListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the phone input itself, whose right-hand button is the get-code control that the
     * countdown updates.
     */
    public XEditTextView getGetVerificationCodeView() {
        return phoneInput;
    }

    public interface OnRegisterListener {

        void onGetCode(String phone);

        void onRegister(String phone, String verificationCode, String newPassword);
    }
}
