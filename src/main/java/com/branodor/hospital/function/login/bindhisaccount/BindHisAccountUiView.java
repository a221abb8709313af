/*
 * Collects a HIS account and password and reports them through OnBindClickListener. onCreateView
 * finds the two inputs and the bind button and installs the click handler. Each click re-reads
 * both fields, and only when both are non-empty does it call the listener set by
 * setOnBindClickListener.
 */
package com.branodor.hospital.function.login.bindhisaccount;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class BindHisAccountUiView extends BaseUiView {
    private RTextView bindButton;
    private EditText hisAccountInput;
    private EditText hisPwdInput;
    /**
     * These hold the values read on the last click; they are not updated while the user types.
     */
    private String hisAccount;
    private String doctorPwd;
    private OnBindClickListener bindClickListener;
    public BindHisAccountUiView(Context context) {
        super(context);
    }

    public BindHisAccountUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindHisAccountUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        hisAccountInput = (EditText)findViewById(R.id.his_account);
        hisPwdInput = (EditText)findViewById(R.id.his_pwd);
        bindButton = (RTextView)findViewById(R.id.bind);
        bindButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hisAccount = hisAccountInput.getText().toString();
                doctorPwd = hisPwdInput.getText().toString();
                // Checked in order: an empty account stops the click before the password is looked
                // at, so only the first failing check's text is passed on.
                if(TextUtils.isEmpty(hisAccount)){
                    e.a("请输入您的工号");
                    return;
                }
                if(TextUtils.isEmpty(doctorPwd)){
                    e.a("请输入密码");
                    return;
                }
                // With no listener set, a click that passes both checks does nothing further.
                if(bindClickListener!=null){
                    bindClickListener.onBind(hisAccount,doctorPwd);
                }

            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bindhisaccount_activity_layout;
    }
    public interface OnBindClickListener{
        void onBind(String hisAccount,String doctorPwd);
    }

    /**
     * Must be called before the user taps bind, or valid input is dropped; BindHisAccountActivity
     * sets it in buildUiView.
     */
    public void setOnBindClickListener(OnBindClickListener bindClickListener) {
        this.bindClickListener = bindClickListener;
    }
}
