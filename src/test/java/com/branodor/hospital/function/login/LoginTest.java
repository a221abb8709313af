/*
 * Drives the login screen under Robolectric against the test server that JobTest provides. It
 * covers three cases: a fresh login that reaches home, a relaunch that signs in again from the
 * stored login row, and the checks made before and after the login request. Within each test the
 * steps must run in order, because later steps read the login row or screen state that earlier
 * ones left.
 */
package com.branodor.hospital.function.login;

import android.Manifest;
import android.widget.EditText;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.login.login.LoginActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in with user name and password. */
public class LoginTest extends JobTest {

    @Test
    public void doctorLogsInAndReachesHome() {
        HomeActivity home = login(DOCTOR);
        assertTrue(toasted("登录成功"));
        AppLoginTable row = AppLoginTable.getFromDb();
        assertEquals(DOCTOR, row.getUsername());
        assertTrue(texts(home.getWindow().getDecorView()).contains("线上门诊"));
    }

    @Test
    public void storedLoginFillsInAndLogsInAgain() {
        // This first login stores the checker's row, so the relaunched screen has a username to
        // prefill.
        login(CHECKER);
        LoginActivity again = launch(LoginActivity.class, null);
        assertEquals(CHECKER, ((EditText) again.findViewById(R.id.username)).getText().toString());
        // No click is made here: the wait only ends once the screen starts the next activity by
        // itself.
        await(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        assertTrue(texts(next(again, HomeActivity.class).getWindow().getDecorView()).contains("审方"));
    }

    @Test
    public void inputChecksAndWrongPassword() {
        // With the camera permission denied, the login click stops at the permission check and
        // shows a toast before any field is validated.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LoginActivity denied = launch(LoginActivity.class, null);
        denied.findViewById(R.id.login).performClick();
        assertEquals("授权相关权限，才可以登录", toast());
        // This takes the permission intent off the queue so that the null check at the end sees
        // only starts made by the wrong login.
        Shadows.shadowOf(denied).getNextStartedActivity(); // the permission request
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入用户名", toast());
        type(login, R.id.username, DOCTOR);
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入用户密码", toast());
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        // The server answers after the click returns, so the toast is polled rather than read
        // once.
        await(() -> "用户名或密码错误".equals(toast()));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
