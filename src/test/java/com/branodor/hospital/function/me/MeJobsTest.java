/*
 * Covers the doctor's personal-centre tasks from start to finish: applying for and viewing a
 * signature soft key, changing the bound phone of the key or of the account, changing the
 * password, sharing, and the prescription list. Most screens are reached through fromMyCentre,
 * which logs in, switches home to the personal-centre tab and follows the activity started by a
 * row. Verification codes never appear on screen, so code() reads them from the test server's
 * in-memory store. Results are checked both in that store and in the local AppLoginTable row.
 */
package com.branodor.hospital.function.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.login.login.LoginActivity;
import com.branodor.hospital.function.me.changephone.ChangeMobileNumberActivity;
import com.branodor.hospital.function.me.keyempty.KeyEmptyActivity;
import com.branodor.hospital.function.me.keysignature.KeySignatureActivity;
import com.branodor.hospital.function.me.modifypw.ModifyPwActivity;
import com.branodor.hospital.function.me.recipel.details.RecipelDetailsActivity;
import com.branodor.hospital.function.me.recipel.main.RecipelMainActivity;
import com.branodor.hospital.function.me.setting.SettingActivity;
import com.branodor.hospital.function.me.share.ShareApkActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Soft key, change phones, change password, share, my prescriptions. */
public class MeJobsTest extends JobTest {

    private static final String NEW_PHONE = "13911112222";

    /**
     * The view under id must be a TextView or a subclass of it; any other view fails the cast with
     * ClassCastException.
     */
    private static String value(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls the store until a verification code of the given type exists for the phone, then
     * returns it. The one-element array lets the lambda set a result while the captured local
     * stays effectively final. When several rows match, the loop keeps the last one of that type:
     * two type "0" rows for a phone give the later row's code.
     */
    private String code(String phone, String type) {
        JsonObject[] row = new JsonObject[1];
        await(() -> {
            // The scan holds the store's lock so that it does not overlap with writes made while
            // the server handles the app's requests.
            synchronized (server.store) {
                for (JsonObject v : server.store.where("verifyCodes", "phone", phone)) {
                    row[0] = v.get("type").getAsString().equals(type) ? v : row[0];
                }
            }
            return row[0] != null;
        });
        return row[0].get("code").getAsString();
    }

    /**
     * Logs in as user, taps the personal-centre tab by its label and clicks the row with the given
     * id. It then returns the started activity, cast to screen. The wait covers a start that does
     * not happen during the click itself.
     */
    private <T extends Activity> T fromMyCentre(String user, int row, Class<T> screen) {
        HomeActivity home = login(user);
        tap(home.getWindow().getDecorView(), "个人中心");
        home.findViewById(row).performClick();
        await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        return next(home, screen);
    }

    private SettingActivity settings() {
        return fromMyCentre(DOCTOR, R.id.setting_rela, SettingActivity.class);
    }

    @Test
    public void applySoftKeyWhenNone() {
        // This doctor has no key yet, so the key row leads to the empty-key screen instead of the
        // key detail.
        KeyEmptyActivity empty = fromMyCentre(DOCTOR, R.id.setting_signkey, KeyEmptyActivity.class);
        empty.findViewById(R.id.add_signature).performClick();
        KeySignatureActivity form = next(empty, KeySignatureActivity.class);
        assertTrue(empty.isFinishing());
        type(form, R.id.employee_id, "NK0001");
        type(form, R.id.employee_name, "张伟");
        form.findViewById(R.id.certificate_type).performClick();
        // Two dialogs can appear after this click, so the wait also requires settled() to make
        // sure the latest dialog is the option list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && settled()); // the list, not the loading dialog
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "护照");
        type(form, R.id.certificate_number, "E12345678");
        type(form, R.id.user_phone_number, "13800138001");
        form.findViewById(R.id.get_verification_code).performClick();
        type(form, R.id.verification_code, code("13800138001", "0"));
        form.findViewById(R.id.submit_signature_key).performClick();
        await(form::isFinishing);
        // The key saved for doctor 2001 must carry identType "2", the value stored for the
        // passport option picked from the list.
        JsonObject key = server.store.find("signatureKeys", "doctorId", "2001");
        assertEquals("2", key.get("identType").getAsString());
        assertEquals("E12345678", key.get("identNum").getAsString());
        assertTrue(toasted("\u8f6fKey\u7533\u8bf7\u6210\u529f"));
    }

    @Test
    public void softKeyFormChecks() {
        login(DOCTOR);
        KeySignatureActivity form = launch(KeySignatureActivity.class, null);
        String[] fields = {"NK0001", "张伟", null, "E12345678", "13800138001", "123456"};
        int[] ids = {R.id.employee_id, R.id.employee_name, R.id.certificate_type, R.id.certificate_number, R.id.user_phone_number,
                R.id.verification_code};
        String[] toasts = {"\u8bf7\u8f93\u5165\u5458\u5de5\u7f16\u53f7", "\u5ba2\u6237\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a",
                "\u8bf7\u9009\u62e9\u8bc1\u4ef6\u7c7b\u578b", "\u65e0\u6548\u7684\u8bc1\u4ef6\u53f7\u7801",
                "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801"};
        // Each pass submits while field i is still empty, checks the matching toast and then fills
        // that field, so the toasts must come in the order of ids. The certificate type is chosen
        // from a list, so its text is set directly; a null in fields marks that entry.
        for (int i = 0; i < ids.length; i++) {
            form.findViewById(R.id.submit_signature_key).performClick();
            assertEquals(toasts[i], toast());
            if (fields[i] == null) {
                ((android.widget.TextView) form.findViewById(ids[i])).setText("居民身份证");
            } else {
                type(form, ids[i], fields[i]);
            }
        }
        // After that, only the code button is tried: first with no phone, then with a 7-digit
        // number.
        type(form, R.id.user_phone_number, "");
        form.findViewById(R.id.get_verification_code).performClick();
        assertEquals("\u8bf7\u8f93\u5165\u624b\u673a\u53f7", toast());
        type(form, R.id.user_phone_number, "1380013");
        form.findViewById(R.id.get_verification_code).performClick();
        type(form, R.id.user_phone_number, "13800138001");
        form.findViewById(R.id.submit_signature_key).performClick();   // type shown but never picked, wrong code
        await(() -> "请选择证件类型".equals(toast()));
        // Neither the empty nor the short number produced a verification code, and the form never
        // saved a key.
        assertTrue(server.store.table("verifyCodes").isEmpty());
        assertNull(server.store.find("signatureKeys", "doctorId", "2001"));
    }

    @Test
    public void softKeyDetailAndItsPhoneChange() {
        // The checker already holds a key, so the same row opens a read-only detail: fields are
        // disabled and submit is hidden.
        KeySignatureActivity detail = fromMyCentre(CHECKER, R.id.setting_signkey, KeySignatureActivity.class);
        assertEquals("YJ0021", value(detail, R.id.employee_id));
        assertEquals("居民身份证", value(detail, R.id.certificate_type));
        assertFalse(detail.findViewById(R.id.employee_id).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.submit_signature_key).getVisibility());
        detail.findViewById(R.id.modify_phone).performClick();
        ChangeMobileNumberActivity change = next(detail, ChangeMobileNumberActivity.class);
        assertEquals("已绑定：13800138002", value(change, R.id.old_phone));
        type(change, R.id.input_phone, NEW_PHONE);
        change.findViewById(R.id.get_verification).performClick();
        type(change, R.id.verification_code, code(NEW_PHONE, "0"));
        change.findViewById(R.id.submit).performClick();
        await(change::isFinishing);
        assertEquals(NEW_PHONE, server.store.find("signatureKeys", "doctorId", "2002").get("mobile").getAsString());
        assertEquals(NEW_PHONE, value(detail, R.id.user_phone_number));
        // Changing the key's phone updates the server's key row and the detail screen, while the
        // account phone in the local login row keeps its old value.
        assertEquals("13800138002", AppLoginTable.getFromDb().getPhone());
    }

    @Test
    public void changeAccountPhone() {
        SettingActivity setting = settings();
        setting.findViewById(R.id.setting_change_phone).performClick();
        ChangeMobileNumberActivity change = next(setting, ChangeMobileNumberActivity.class);
        // The phone button is tried in turn with an empty field, a number refused as not new, and
        // a short number that gets no code. Submit is then tried without a code.
        change.findViewById(R.id.get_verification).performClick();
        assertEquals("请输入手机号", toast());
        type(change, R.id.input_phone, "13800138001");
        change.findViewById(R.id.get_verification).performClick();
        assertEquals("请输入新手机号", toast());
        type(change, R.id.input_phone, "1391111");
        change.findViewById(R.id.get_verification).performClick();
        change.findViewById(R.id.submit).performClick();
        assertEquals("请输入手机验证码", toast());
        type(change, R.id.input_phone, "13800138002");
        change.findViewById(R.id.get_verification).performClick();
        // This refusal comes from the server, hence the wait, and it must leave the code table
        // empty.
        await(() -> "该手机号已被绑定".equals(toast()));
        assertTrue(server.store.table("verifyCodes").isEmpty());
        type(change, R.id.input_phone, NEW_PHONE);
        change.findViewById(R.id.get_verification).performClick();
        // The account change asks for code type "3", unlike the key form's "0"; code() filters on
        // the type to tell them apart.
        type(change, R.id.verification_code, code(NEW_PHONE, "3"));
        change.findViewById(R.id.submit).performClick();
        await(change::isFinishing);
        assertEquals(NEW_PHONE, server.store.find("doctors", "username", DOCTOR).get("phone").getAsString());
        assertEquals(NEW_PHONE, AppLoginTable.getFromDb().getPhone());
    }

    @Test
    public void changePassword() {
        SettingActivity setting = settings();
        setting.findViewById(R.id.change_pw).performClick();
        ModifyPwActivity pw = next(setting, ModifyPwActivity.class);
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"wrong", "", "", "请输入新密码"}, {"wrong", "Xyz#98765", "Xyz#9876", "两次输入的密码不一致"},
                {"wrong", "xyz98765", "xyz98765", "密码必须包含字母、数字和特殊符号，且长度为8-16位"}};
        // Each step types all three fields and expects one local toast: no old password, no new
        // one, the two new entries differing, then a new one that breaks the format rule.
        for (String[] s : steps) {
            type(pw, R.id.origin_pw, s[0]);
            type(pw, R.id.new_pw, s[1]);
            type(pw, R.id.repw, s[2]);
            pw.findViewById(R.id.ok).performClick();
            assertEquals(s[3], toast());
        }
        type(pw, R.id.new_pw, "Xyz#98765");
        type(pw, R.id.repw, "Xyz#98765");
        pw.findViewById(R.id.ok).performClick();
        // The wrong old password is only sent once the new fields pass the local checks, and the
        // server's refusal keeps the screen open.
        await(() -> "旧密码错误".equals(toast()));
        type(pw, R.id.origin_pw, PASSWORD);
        pw.findViewById(R.id.ok).performClick();
        await(pw::isFinishing);
        assertEquals("Xyz#98765", AppLoginTable.getFromDb().getPassword());
        // Deleting the stored row stops the login screen from signing in by itself, so the new
        // password must be typed to reach home.
        org.litepal.LitePal.deleteAll(AppLoginTable.class);
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.username, DOCTOR);
        type(login, R.id.password, "Xyz#98765");
        login.findViewById(R.id.login).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
    }

    @Test
    public void shareAppQrCode() {
        SettingActivity setting = settings();
        setting.findViewById(R.id.share_app).performClick();
        ShareApkActivity share = next(setting, ShareApkActivity.class);
        assertEquals("示例诊所医生端", value(share, R.id.hospital_name));
        // The QR image is set after the screen starts, so its drawable is polled.
        await(() -> ((ImageView) share.findViewById(R.id.qr_code)).getDrawable() != null);
    }

    @Test
    public void myPrescriptionsSample() {
        login(DOCTOR);
        RecipelMainActivity list = launch(RecipelMainActivity.class, new Intent());
        String shown = texts(laidOut(list.getWindow().getDecorView()));
        // shown is also the assertion message, so a failure prints the whole screen text.
        assertTrue(shown, shown.contains("杨戬\n处方编号:3249619543247695\n开具医生:周建明(消化内科门诊)\n2019-06-28 10:30\n已失效"));
        tap(list.getWindow().getDecorView(), "杨戬");
        RecipelDetailsActivity detail = next(list, RecipelDetailsActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("处方详情"));
    }
}
