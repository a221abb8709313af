/*
 * Provides the change-password form: three text fields and a confirm button. On each click the
 * button checks the input in a fixed order. If every check passes, it hands the old and new
 * password to the registered PasswordChangeListener. Each failed check passes its own message to
 * e.a and returns, so one click yields at most one message and no submission.
 */
package com.branodor.hospital.function.me.modifypw;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.exception.SystemException;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.PasswordChecker;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class ModifyPwUiView extends BaseUiView {
    private EditText oldPwEdit, newPwEdit, repeatPwEdit;
    private RTextView okButton;
    private PasswordChangeListener onChangeListener;
    private String oldPassword;
    private String newPassword;
    private String repeatPassword;

    public ModifyPwUiView(Context context) {
        super(context);
    }

    public ModifyPwUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyPwUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        oldPwEdit = (EditText) findViewById(R.id.origin_pw);
        newPwEdit = (EditText) findViewById(R.id.new_pw);
        repeatPwEdit = (EditText) findViewById(R.id.repw);
        okButton = (RTextView) findViewById(com.netease.nim.uikit.R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are re-read on every click, so edits made after a rejected attempt
                // are picked up.
                oldPassword = oldPwEdit.getText().toString();
                newPassword = newPwEdit.getText().toString();
                repeatPassword = repeatPwEdit.getText().toString();
                if (TextUtils.isEmpty(oldPassword)) {
                    e.a("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    e.a("请输入新密码");
                    return;
                }
                // This check comes after the emptiness checks, so an empty repeat field with a
                // non-empty new password fails here rather than with a message of its own.
                if (!newPassword.equals(repeatPassword)) {
                    e.a("两次输入的密码不一致");
                    return;
                }
                // PasswordChecker.check reports a rejected password by throwing SystemException;
                // that exception's message is what reaches e.a before returning.
                try {
                    PasswordChecker.check(newPassword,"密码必须包含字母、数字和特殊符号，且长度为8-16位");
                } catch (SystemException ex) {
                    e.a(ex.getMessage());
                    return;
                }
                // If no listener is set, a submission that passes every check does nothing
                // further; ModifyPwActivity sets one when it builds this view.
                if (onChangeListener != null) {
                    onChangeListener.onPasswordChange(oldPassword, newPassword);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.modifypw_activity_layout;
    }

    public void setOnchangeListener(PasswordChangeListener onchangeListener) {
        onChangeListener = onchangeListener;
    }

    public interface PasswordChangeListener {
        void onPasswordChange(String origin, String newpw);
    }


}
