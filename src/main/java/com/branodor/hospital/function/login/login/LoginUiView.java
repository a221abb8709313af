/*
 * Login screen layout that binds its widgets, opens the bundled agreement and privacy pages, and
 * sends forgot-password and register taps to their activities. The login button forwards to the
 * registered OnLoginClickListener only while permissionGranted is true; LoginActivity sets that
 * flag from its permission callbacks and uses the getters to fill the fields and click the button.
 * Every constructor starts the flag as false, so taps made before a grant are refused.
 */
package com.branodor.hospital.function.login.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.function.login.forgetpw.ForgetPasswordActivity;
import com.branodor.hospital.function.login.register.RegisterActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class LoginUiView extends BaseUiView {

    private EditText username;
    private EditText password;
    private TextView forgetPasswordView;
    private RTextView loginButton;
    private ImageView logo;
    private TextView hospitalName;
    private TextView registerAccount;
    private TextView loginAgreement;
    private TextView loginPrivacyPolicy;
    private OnLoginClickListener loginClickListener;
    /**
     * Gate for the login button; stays false until the owning activity reports that all requested
     * permissions were granted.
     */
    private boolean permissionGranted;

    public LoginUiView(Context context) {
        super(context);
        permissionGranted = false;
    }

    public LoginUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        permissionGranted = false;
    }

    public LoginUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        permissionGranted = false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.login_activity_layout;
    }



    /**
     * Returns this so calls can be chained; with no listener set, permitted login taps do nothing.
     */
    public LoginUiView setOnLoginClickListener(OnLoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
        return this;
    }

    public LoginUiView setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
        return this;
    }

    /**
     * All widget fields stay null until this runs, so the getters used by LoginActivity's autofill
     * return null before then.
     */
    @Override
    public void onCreateView() {
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        forgetPasswordView = findViewById(R.id.forgetpassword);
        loginButton = findViewById(R.id.login);
        logo = findViewById(R.id.logo);
        hospitalName = findViewById(R.id.hospitalname);
        registerAccount = findViewById(R.id.register_account);
        loginAgreement = findViewById(R.id.login_agreement);
        loginPrivacyPolicy = findViewById(R.id.login_privacy_policy);
        loginAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.start(getActivity(), "file:///android_asset/agreement.html", "服务协议");
            }
        });
        loginPrivacyPolicy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.start(getActivity(), "file:///android_asset/privacy_policy.html", "隐私政策");
            }
        });
        if ("zs2y".equals("zs2y")) {
            logo.setBackgroundResource(R.drawable.icon_logo_z2);
        } else if ("zs2y".equals("cq4y")) {
            logo.setBackgroundResource(R.drawable.icon_launcher_c4);
        }
        // A tap gets through only with permissionGranted true and a listener set; without
        // permission the handler passes a prompt to e.a and stops.
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               if(permissionGranted){
                   if (loginClickListener != null) {
                       loginClickListener.onLoginClick();
                   }
               }else{
                   e.a("授权相关权限，才可以登录");
               }

            }
        });
        forgetPasswordView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ForgetPasswordActivity.class);
            }
        });
        registerAccount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              toActivity(RegisterActivity.class);
            }
        });
    }


    public EditText getUsername() {
        return username;
    }

    public EditText getPassword() {
        return password;
    }


    /**
     * Exposed so LoginActivity can call performClick, which runs the same gated handler as a real
     * tap.
     */
    public RTextView getLogin() {
        return loginButton;
    }

    /**
     * Implemented by LoginActivity, which checks the fields and then starts the presenter's login.
     */
    public interface OnLoginClickListener {
        void onLoginClick();
    }

}
