package com.branodor.hospital.function.login;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.login.login.LoginActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J01: logging in with user name and password. */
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
    public void inputChecksAndWrongPassword() {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入用户名", toast());
        type(login, R.id.username, DOCTOR);
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入用户密码", toast());
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        await(() -> "用户名或密码错误".equals(toast()));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
