/*
 * Login screen that checks the typed account and password, hands them to LoginPresenter, and
 * routes the user once the presenter reports a saved login. On create it requests four
 * permissions, and only when all four come back granted does it unlock the login button; if
 * AppLoginTable then holds a username and password, it refills the fields and clicks login so the
 * user is signed in again automatically. After login, navigateAfterLogin reads the stored login
 * row: type "1" accounts with a phone go home (doctors first log into NIM), those without a phone
 * go to phone binding, and other types go to account binding.
 */
package com.branodor.hospital.function.login.login;

import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.MVPStatusEntity;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.chat.nimconfig.NimManager;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.home.main2.LoginRole;
import com.branodor.hospital.function.login.bindhisaccount.BindHisAccountActivity;
import com.branodor.hospital.function.login.forgetpw.ForgetPasswordActivity;
import com.branodor.hospital.function.login.register.RegisterModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Opened in onCreate from the "PREFERENCE_HYKD" store, the same store LoginPresenter writes
     * the token to, so it stays null until onCreate has run.
     */
    private PreferenceHelper preferences;

    private LoginUiView uiView;

    /**
     * One instance is both returned through getPresenterArray and called by the login click, so
     * the base activity and the click handler work with the same presenter.
     */
    private LoginPresenter presenter = new LoginPresenter();

    @Override
    protected MVPStatusEntity[] getPresenterArray() {
        return getPresenters();
    }

    protected LoginPresenter[] getPresenters() {
        return new LoginPresenter[]{
                presenter

        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new LoginUiView(this);
        uiView.setOnLoginClickListener(new LoginUiView.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                String account = uiView.getUsername().getText().toString();
                String password = uiView.getPassword().getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only
                // input still reaches the presenter; an empty field ends the click before any
                // request is made.
                if (TextUtils.isEmpty(account)) {
                    e.a("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    e.a("请输入用户密码");
                    return;
                }
              presenter.login(account, password);
            }
        });
        return uiView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the permission flow whose result both gates the login button and triggers the
        // automatic re-login.
        requestPermissions();
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
    }

    private void requestPermissions() {
        PermissionUtils permissionUtils = PermissionUtils.b(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
        );
        permissionUtils.a(new PermissionUtils.b() {
            @Override
            public void a(PermissionUtils.b.a shouldRequest) {
                shouldRequest.a(true);
            }
        });
        permissionUtils.a(new PermissionUtils.a() {
                              @Override
                              public void a(List<String> permissionsGranted) {
                                  // Exactly four grants, matching the four permissions requested,
                                  // unlocks login; any other count leaves permissionGranted
                                  // unchanged in this callback.
                                  if (4 == permissionsGranted.size()) {  // 表示全部权限允许
                                      uiView.setPermissionGranted(true);

                                      // A stored row with both a username and a password triggers
                                      // automatic login: the fields are filled, the cursor goes to
                                      // the end of the username, and the button is clicked, so the
                                      // same validation and presenter call run as for a manual
                                      // tap.
                                      AppLoginTable fromDb = AppLoginTable.getFromDb();
                                      if (null != fromDb && null != fromDb.getUsername() && null != fromDb.getPassword()) {
                                          uiView.getUsername().setText(fromDb.getUsername());
                                          uiView.getPassword().setText(fromDb.getPassword());
                                          uiView.getUsername().setSelection(fromDb.getUsername().length());
                                          uiView.getLogin().performClick();

                                      }
                                  }

                              }

                              @Override
                              public void a(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                  // Only a non-empty forever-denied list schedules the 4000 ms
                                  // delayed call; in every case this callback blocks login by
                                  // setting permissionGranted to false.
                                  if (0 < permissionsDeniedForever.size()) { // 有禁止获取的权限时，引导去设置界面
                                      e.a("需要授权才可以继续，马上跳转到授权中心");
                                      uiView.postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              PermissionUtils.b();
                                          }
                                      }, 4000);


                                  }
                                  uiView.setPermissionGranted(false);

                              }
                          }
        );
        permissionUtils.c();
    }

    @Override
    public void navigateAfterLogin() {
        // Resets the "video_status" flag to false on each successful login before any routing.
        preferences.putBoolean2("video_status", false).commit();
        AppLoginTable appLogin = AppLoginTable.getFromDb();
        // Sets the JPush alias to the user id, with sequence 0, before a route is chosen.
        JPushInterface.setAlias(getApplicationContext(), 0, appLogin.getUserid()); // 极光推送
        // Login type "1" takes the phone or home route; any other type falls to the
        // account-binding branch below.
        if (null != appLogin && "1".equals(appLogin.getLoginType())) {
            if (TextUtils.isEmpty(appLogin.getPhone())) { // 手机号为空
                // An empty phone sends the user to ForgetPasswordActivity in "bind_phone" mode
                // instead of home, and this screen is left open.
                ForgetPasswordActivity.toThisActivity(getActivity(), ForgetPasswordActivity.class, "bind_phone");
            } else {
                // Doctors must finish the NIM login before home opens; other roles go straight
                // home.
                if (appLogin.getRole() == LoginRole.Doctor) {
                    NimManager.getInstance().login2(appLogin.getUserid(), appLogin.getYxToken());
                    NimManager.getInstance().setCallback2(new NimManager.LoginCallback() {
                        @Override
                        public void onLoginSuccess(LoginInfo result) {
                            // Tells the UI kit which account is active before home opens, then
                            // finishes this screen so pressing back does not return to login.
                            NimUIKit.loginSuccess(appLogin.getUserid());
                            toActivity(HomeActivity.class);
                            e.a("登录成功");
                            finish();
                        }

                        @Override
                        public void onLoginFailed(int statusCode) {
                            // On failure only the status code is passed on and this screen stays
                            // open, so the user can try again.
                            e.a("云信code:" + statusCode);
                        }
                    });
                } else {
                    toActivity(HomeActivity.class);
                    e.a("登录成功");
                    finish();
                }

            }
        } else {
            // The stored username and password go to BindHisAccountActivity in a RegisterModel;
            // this screen is not finished on this path.
            if (null != appLogin) {
                RegisterModel registerModel = new RegisterModel();
                registerModel.setPhone(appLogin.getUsername());
                registerModel.setPwd(appLogin.getPassword());
                BindHisAccountActivity.toThisActivity(getActivity(), BindHisAccountActivity.class, registerModel);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        e.a(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        com.blankj.utilcode.util.b.a();
    }
}
