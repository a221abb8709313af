/*
 * Links a newly registered phone account to a HIS account and then signs the user in. The
 * registration data arrives as the action data and is kept in registerModel. The view's bind
 * callback sends that phone and password, together with the entered HIS account and password, to
 * the presenter. Once the presenter has logged in again and saved the login row, it calls
 * onLoginSuccess here. For the doctor role that method also signs in to chat before opening
 * HomeActivity.
 */
package com.branodor.hospital.function.login.bindhisaccount;

import android.os.Bundle;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.chat.nimconfig.NimManager;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.home.main2.LoginRole;
import com.branodor.hospital.function.login.register.RegisterModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class BindHisAccountActivity extends BaseTitleActivity implements BindHisAccountView{
    private BindHisAccountPresenter presenter = new BindHisAccountPresenter();
    private BindHisAccountUiView uiView;
    private RegisterModel registerModel;
    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }
    protected BindHisAccountPresenter[] getPresenters() {
        return new BindHisAccountPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new BindHisAccountUiView(this);
        // The screen must be started with a RegisterModel as its action data; any other type fails
        // this cast when the view is built.
        registerModel = (RegisterModel) getAction_Data();
        uiView.setOnBindClickListener(new BindHisAccountUiView.OnBindClickListener() {
            @Override
            public void onBind(String hisAccount, String doctorPwd) {
                presenter.bindAccount(registerModel.getPhone(),registerModel.getPwd(),hisAccount,doctorPwd);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("绑定工号");
    }

    @Override
    public void onLoginSuccess() {
        AppLoginTable loginTable = AppLoginTable.getFromDb();
        // With no saved login row nothing happens, and the screen stays open.
        if(loginTable!=null){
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
                        // On chat login failure only the code is passed on; home is not opened and
                        // the screen stays.
                        e.a("云信code:" + code);
                    }
                });
            }else{
                // Other roles need no chat login, so home opens at once and this screen is
                // finished.
                toActivity(HomeActivity.class);
                e.a("登录成功");
                finish();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        e.a(msg);
    }
}
