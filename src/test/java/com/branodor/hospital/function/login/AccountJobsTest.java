/*
 * Walks the account flows of the doctor app through its screens: registering, asking for
 * verification codes, binding a hospital work account, resetting a password, binding a phone,
 * opening the agreement pages and logging out. Code checks read the code that the in-process
 * server stored in "verifyCodes" for a phone and type; the tests use type "0" for register, "2"
 * for reset and "3" for phone binding. Screens that open only after a server reply are reached
 * through started, which waits for the start, while screens opened by a plain click use next at
 * once. Both toasts and store rows are asserted, so every flow is checked on screen and on the
 * server.
 */
package com.branodor.hospital.function.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.login.bindhisaccount.BindHisAccountActivity;
import com.branodor.hospital.function.login.forgetpw.ForgetPasswordActivity;
import com.branodor.hospital.function.login.login.LoginActivity;
import com.branodor.hospital.function.login.register.RegisterActivity;
import com.branodor.hospital.function.me.setting.SettingActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, bind the HIS work account, reset password, bind phone, agreement pages, log out. */
public class AccountJobsTest extends JobTest {

    private static final String NEW_PHONE = "13911112222";
    /**
     * It has a letter, digits and a special sign, and a length of 9, so it passes the 8–16
     * password rule that abc12345 fails.
     */
    private static final String NEW_PASSWORD = "Xyz#98765";

    /** Types a phone into the XEditTextView with this id and taps its 获取验证码. */
    private static void requestCode(Activity a, int id, String phone) {
        ((EditText) a.findViewById(id).findViewById(R.id.edit)).setText(phone);
        // The hint text view of this input is the code button, so clicking it sends the code
        // request.
        a.findViewById(id).findViewById(R.id.hinttext).performClick();
    }

    /** The code the server stored for phone and type, once the request reached it. */
    private String code(String phone, String type) {
        // Waiting for settled as well means the app has handled the reply, so a countdown or toast
        // is already in place.
        await(() -> codeRow(phone, type) != null && settled()); // and the app has its answer
        return codeRow(phone, type).get("code").getAsString();
    }

    private JsonObject codeRow(String phone, String type) {
        // The rows are scanned while holding the store's lock, and the first row of the given type
        // is returned, or null if there is none.
        synchronized (server.store) {
            for (JsonObject v : server.store.where("verifyCodes", "phone", phone)) {
                if (v.get("type").getAsString().equals(type)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Fills code and both passwords, ticks the agreement and submits. */
    private static void fill(Activity a, int code, String codeText, int pwd, int confirm, String password, int agree, int submit) {
        // Both password fields get the same value, so callers that test a mismatch retype the
        // confirm field afterwards.
        type(a, code, codeText);
        type(a, pwd, password);
        type(a, confirm, password);
        ((CheckBox) a.findViewById(agree)).setChecked(true);
        a.findViewById(submit).performClick();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // The next screen opens only after a server reply, so calling next at once would find no
        // started activity.
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    @Test
    public void registerThenBindWorkAccount() {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.register_account).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        requestCode(register, R.id.register_input_phone, NEW_PHONE);
        // A register code has type "0"; the code is read from the store and then typed as a user
        // would.
        fill(register, R.id.register_verification_code, code(NEW_PHONE, "0"), R.id.register_new_pwd, R.id.register_config_pwd,
                NEW_PASSWORD, R.id.register_is_checked_agreement, R.id.register);
        BindHisAccountActivity bind = started(register, BindHisAccountActivity.class);
        JsonObject account = server.store.find("doctors", "username", NEW_PHONE);
        // Registering creates an account with loginType "0" and stores the chosen password.
        assertEquals("0", account.get("loginType").getAsString());
        assertEquals(NEW_PASSWORD, account.get("password").getAsString());
        type(bind, R.id.his_account, "liuyang");
        type(bind, R.id.his_pwd, "his123");
        bind.findViewById(R.id.bind).performClick();
        started(bind, HomeActivity.class);
        assertTrue(toasted("绑定成功"));
        // Binding changes the same account row to loginType "1".
        assertEquals("1", account.get("loginType").getAsString());
        // After binding, the local login row holds the work number as the username.
        assertEquals("liuyang", AppLoginTable.getFromDb().getUsername());
        started(launch(LoginActivity.class, null), HomeActivity.class); // the next start logs in with the work number
    }

    @Test
    public void registerChecks() {
        RegisterActivity a = launch(RegisterActivity.class, null);
        // Pressing the code button with no phone entered only shows a toast.
        a.findViewById(R.id.register_input_phone).findViewById(R.id.hinttext).performClick();
        assertEquals("请输入手机号码", toast());
        requestCode(a, R.id.register_input_phone, "1391111");      // bad format: no request
        requestCode(a, R.id.register_input_phone, "13800138001");  // taken phones may still ask for a code
        String code = code("13800138001", "0");
        // The badly formatted number left no code row, so no request reached the server.
        assertNull(codeRow("1391111", "0"));
        // The code is right, but abc12345 has no special sign, so the password rule rejects it
        // first.
        fill(a, R.id.register_verification_code, code, R.id.register_new_pwd, R.id.register_config_pwd, "abc12345",
                R.id.register_is_checked_agreement, R.id.register);
        assertEquals("密码必须包含字母、数字和特殊符号，且长度为8-16位", toast());
        type(a, R.id.register_config_pwd, "other");
        a.findViewById(R.id.register).performClick();
        assertEquals("两次输入的密码不一致！", toast());
        fill(a, R.id.register_verification_code, "", R.id.register_new_pwd, R.id.register_config_pwd, NEW_PASSWORD,
                R.id.register_is_checked_agreement, R.id.register);
        assertEquals("验证码不能为空！", toast());
        fill(a, R.id.register_verification_code, code, R.id.register_new_pwd, R.id.register_config_pwd, NEW_PASSWORD,
                R.id.register_is_checked_agreement, R.id.register);
        ((CheckBox) a.findViewById(R.id.register_is_checked_agreement)).setChecked(false);
        a.findViewById(R.id.register).performClick();
        assertEquals("必须同意用户协议", toast());
        ((CheckBox) a.findViewById(R.id.register_is_checked_agreement)).setChecked(true);
        a.findViewById(R.id.register).performClick();
        // With every field valid, the server still refuses, because 13800138001 is already
        // registered.
        await(() -> "该手机号已注册".equals(toast()));
        requestCode(a, R.id.register_input_phone, NEW_PHONE);
        // This picks a code certain to differ from the stored one: if the stored code is 000000,
        // 111111 is used.
        String wrong = "000000".equals(code(NEW_PHONE, "0")) ? "111111" : "000000";
        fill(a, R.id.register_verification_code, wrong,
                R.id.register_new_pwd, R.id.register_config_pwd, NEW_PASSWORD, R.id.register_is_checked_agreement, R.id.register);
        await(() -> "验证码错误".equals(toast()));
        // A wrong code creates no account.
        assertNull(server.store.find("doctors", "username", NEW_PHONE));
    }

    @Test
    public void codeCanBeAskedAgainAfterLeavingTheScreen() {
        // A controller is used so the test can drive the screen's lifecycle by hand.
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class, null).setup();
        RegisterActivity a = c.get();
        requestCode(a, R.id.register_input_phone, NEW_PHONE);
        code(NEW_PHONE, "0");
        TextView button = a.findViewById(R.id.register_input_phone).findViewById(R.id.hinttext);
        // After a request, the button stays disabled while its countdown runs.
        assertFalse(button.isClickable());
        c.pause().stop().restart().start().resume(); // e.g. to read the code in the messages app
        // Coming back to the screen resets the button to its label and makes it clickable again.
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
        c.pause().stop().destroy();
    }

    @Test
    public void phoneAccountBindsWorkAccountAtLogin() {
        LoginActivity login = launch(LoginActivity.class, null);
        // This phone login has no work account bound, so login leads to the bind screen.
        type(login, R.id.username, "13800138004");
        type(login, R.id.password, PASSWORD);
        login.findViewById(R.id.login).performClick();
        BindHisAccountActivity bind = started(login, BindHisAccountActivity.class);
        // The work number is checked before the password, and both are checked before any request
        // is made.
        bind.findViewById(R.id.bind).performClick();
        assertEquals("请输入您的工号", toast());
        type(bind, R.id.his_account, "zhangwei");
        bind.findViewById(R.id.bind).performClick();
        assertEquals("请输入密码", toast());
        type(bind, R.id.his_pwd, "his123");
        bind.findViewById(R.id.bind).performClick();
        // The work number zhangwei already belongs to another account.
        await(() -> "该工号已被其他账号绑定".equals(toast()));
        type(bind, R.id.his_account, "chenjing");
        type(bind, R.id.his_pwd, "wrong");
        bind.findViewById(R.id.bind).performClick();
        await(() -> "工号或密码错误".equals(toast()));
        type(bind, R.id.his_pwd, "his123");
        bind.findViewById(R.id.bind).performClick();
        HomeActivity home = started(bind, HomeActivity.class);
        // The work account chenjing is now linked to this doctor, id 2004.
        assertEquals("2004", server.store.find("hisAccounts", "hisUserId", "chenjing").get("doctorId").getAsString());
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("陈静 医生"));
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.forgetpassword).performClick();
        ForgetPasswordActivity reset = next(login, ForgetPasswordActivity.class);
        // A reset code is refused for a phone that is not registered.
        requestCode(reset, R.id.input_phone, "13911119999");
        await(() -> "该手机号未注册".equals(toast()));
        requestCode(reset, R.id.input_phone, "13800138001");
        // A reset code has type "2".
        fill(reset, R.id.verification_code, code("13800138001", "2"), R.id.new_pwd, R.id.config_pwd, NEW_PASSWORD,
                R.id.is_checked_agreement, R.id.submit);
        await(reset::isFinishing);
        assertTrue(toasted("密码重置成功"));
        type(login, R.id.username, DOCTOR);
        type(login, R.id.password, PASSWORD);
        login.findViewById(R.id.login).performClick();
        // The old password no longer works after the reset.
        await(() -> "用户名或密码错误".equals(toast()));
        type(login, R.id.password, NEW_PASSWORD);
        login.findViewById(R.id.login).performClick();
        started(login, HomeActivity.class);
    }

    @Test
    public void firstLoginWithoutPhoneBindsPhone() {
        LoginActivity login = launch(LoginActivity.class, null);
        // zhoumin has no phone, so login opens the phone-binding form of the forgot-password
        // screen.
        type(login, R.id.username, "zhoumin");
        type(login, R.id.password, PASSWORD);
        login.findViewById(R.id.login).performClick();
        ForgetPasswordActivity bind = started(login, ForgetPasswordActivity.class);
        assertTrue(texts(bind.getWindow().getDecorView()).contains("手机绑定"));
        requestCode(bind, R.id.input_phone, "13800138002");
        // A phone that another account already uses cannot be bound.
        await(() -> "该手机号已被绑定".equals(toast()));
        requestCode(bind, R.id.input_phone, NEW_PHONE);
        // A phone-binding code has type "3".
        fill(bind, R.id.verification_code, code(NEW_PHONE, "3"), R.id.new_pwd, R.id.config_pwd, NEW_PASSWORD,
                R.id.is_checked_agreement, R.id.submit);
        started(bind, HomeActivity.class);
        assertTrue(toasted("手机绑定成功"));
        JsonObject doctor = server.store.find("doctors", "username", "zhoumin");
        assertEquals(NEW_PHONE, doctor.get("phone").getAsString());
        // Binding a phone also sets the password typed in the same form.
        assertEquals(NEW_PASSWORD, doctor.get("password").getAsString());
    }

    @Test
    public void pharmacistWithoutPhoneBindsPhone() {
        // Clearing lina's phone sends this pharmacist account through the same binding path.
        server.store.find("doctors", "username", "lina").addProperty("phone", "");
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.username, "lina");
        type(login, R.id.password, PASSWORD);
        login.findViewById(R.id.login).performClick();
        ForgetPasswordActivity bind = started(login, ForgetPasswordActivity.class);
        requestCode(bind, R.id.input_phone, NEW_PHONE);
        fill(bind, R.id.verification_code, code(NEW_PHONE, "3"), R.id.new_pwd, R.id.config_pwd, NEW_PASSWORD,
                R.id.is_checked_agreement, R.id.submit);
        started(bind, HomeActivity.class);
        // After a binding at login, the toast says "登录成功" and not "手机绑定成功".
        assertTrue(toasted("登录成功"));
    }

    @Test
    public void agreementAndPrivacyPagesOpenEverywhere() {
        LoginActivity login = launch(LoginActivity.class, null);
        assertPage(login, R.id.login_agreement, "agreement.html");
        assertPage(login, R.id.login_privacy_policy, "privacy_policy.html");
        assertPage(launch(RegisterActivity.class, null), R.id.register_open_agreement, "agreement.html");
        assertPage(launch(ForgetPasswordActivity.class, null), R.id.open_agreement, "agreement.html");
        login(DOCTOR);
        SettingActivity setting = launch(SettingActivity.class, null);
        assertPage(setting, R.id.agreement, "agreement.html");
        assertPage(setting, R.id.privacy_policy, "privacy_policy.html");
    }

    private static void assertPage(Activity from, int id, String page) {
        from.findViewById(id).performClick();
        CommonWebActivity web = next(from, CommonWebActivity.class);
        // Each page is a bundled asset, read from the WebView shadow's last loaded address.
        assertEquals("file:///android_asset/" + page, Shadows.shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void logOutAndCloseApp() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "个人中心");
        home.findViewById(R.id.setting_rela).performClick();
        SettingActivity setting = next(home, SettingActivity.class);
        setting.findViewById(R.id.exit_app).performClick();
        // The exit dialog offers two choices: this one logs out.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录");
        // Logging out deletes the stored login.
        assertNull(AppLoginTable.getFromDb());
        Intent intent = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so earlier screens are
        // cleared from the task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        home = login(DOCTOR);
        setting = launch(SettingActivity.class, null);
        setting.findViewById(R.id.exit_app).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭软件");
        // Closing the app finishes both the home and settings screens, while the stored login is
        // kept.
        assertTrue(setting.isFinishing() && home.isFinishing());
        assertFalse(AppLoginTable.getFromDb() == null);
    }
}
