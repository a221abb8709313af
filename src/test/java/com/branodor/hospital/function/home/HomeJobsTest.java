/*
 * Checks the home screen for each login role: the menus and counts, the update check, the messages
 * tab, rebuilding after recreate, and the personal centre. Counts and states are changed in the
 * fake server's store and then reloaded, so each assertion ties a screen value to a store row.
 * Menu taps are checked through Robolectric's record of started activities, not by opening the
 * screens.
 */
package com.branodor.hospital.function.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.function.home.notification.NotificationDetailActivity;
import com.branodor.hospital.function.me.setting.SettingActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home menus and counts, update check, messages tab, personal centre. */
public class HomeJobsTest extends JobTest {

    /**
     * Lookups go through laidOut on the window's decor view before texts or findViewById read from
     * it.
     */
    private static View root(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    private static String text(Activity a, int id) {
        return ((TextView) root(a).findViewById(id)).getText().toString();
    }

    /** Taps each menu title and checks the screen it starts. */
    private static void assertMenu(HomeActivity home, String... titleAndScreen) {
        // The arguments alternate between a title and a simple class name, so an odd count throws
        // ArrayIndexOutOfBoundsException at the last title.
        for (int i = 0; i < titleAndScreen.length; i += 2) {
            tap(home.getWindow().getDecorView(), titleAndScreen[i]);
            // getNextStartedActivity consumes the intent, so each pair checks only the activity
            // its own tap started.
            Intent started = Shadows.shadowOf(home).getNextStartedActivity();
            assertTrue(titleAndScreen[i], started != null && started.getComponent().getClassName().endsWith("." + titleAndScreen[i + 1]));
        }
    }

    @Test
    public void doctorHomeShowsMenusAndCountsAndRefreshes() {
        HomeActivity home = login(DOCTOR);
        // An empty count means the home data has not loaded yet.
        await(() -> text(home, R.id.wait_count).length() > 0);
        assertEquals("门诊候诊：3", text(home, R.id.wait_count));
        assertEquals("总门诊：2", text(home, R.id.outpatient_allnum));
        assertEquals("1", text(home, R.id.month_outpatient_num));
        assertEquals("张伟 医生", text(home, R.id.doctor));
        assertMenu(home, "线上门诊", "MainActivity", "图文咨询", "MainConsultActivity", "检查申请单", "WriteExamListActivity",
                "检验申请单", "NewCheckListActivity", "电子处方", "WriteRecipeListActivity", "患者管理", "PatientManagmentActivity",
                "模板管理", "TemplateMainActivity", "门诊排班", "ScheduleActivity", "出诊申请", "ApplyListActivity",
                "停诊申请", "StopMedicalListActivity");
        // Finishing registration 4001 moves one visit out of the waiting queue, so after refresh
        // waiting drops from 3 to 2 and the total rises from 2 to 3.
        server.store.find("registrations", "registrationId", "4001").addProperty("finishStatus", "1");
        ((SmartRefreshLayout) home.findViewById(R.id.main_refresh_layout)).autoRefresh();
        await(() -> text(home, R.id.wait_count).equals("门诊候诊：2"));
        assertEquals("总门诊：3", text(home, R.id.outpatient_allnum));
    }

    @Test
    public void checkerAndManagerMenus() {
        HomeActivity home = login(CHECKER);
        String shown = texts(root(home));
        assertTrue(shown, shown.contains("药事事宜\n审方"));
        assertFalse(shown.contains("线上门诊"));
        tap(home.getWindow().getDecorView(), "审方");
        // For the checker, the pharmacy menu entry starts no activity.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        // Logging in again as manager within the same test replaces the checker's home.
        home = login(MANAGER);
        assertTrue(texts(root(home)).contains("王强 管理员"));
        assertMenu(home, "排班审核", "CheckListActivity", "停诊审核", "CheckStopMedicalListActivity", "业务统计", "DataStatisticsActivity");
    }

    @Test
    public void updateCheckOnHomeAndInSettings() {
        HomeActivity home = login(DOCTOR);
        SettingActivity setting = launch(SettingActivity.class, null);
        // With no newer version stored, the settings check only toasts.
        setting.findViewById(R.id.check_app_upadte).performClick();
        await(() -> toasted("已经是最新版本"));
        // The old home is finished so that the next login builds a new one, which runs the update
        // check with the new version in place.
        home.finish();
        JsonObject v = new JsonObject();
        v.addProperty("type", "0");
        // versionCode 2 is what makes this record count as newer, and the dialog then shows its
        // version string and intro.
        v.addProperty("versionCode", 2);
        v.addProperty("version", "2.0");
        v.addProperty("versionSize", "21M");
        v.addProperty("downloadUrl", "");
        v.addProperty("versionIntro", "新增消息中心");
        server.store.table("appVersions").add(v);
        login(DOCTOR);
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.0"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新内容：\n新增消息中心"));
        ShadowDialog.getLatestDialog().dismiss();
        setting.findViewById(R.id.check_app_upadte).performClick();
        // The same version dialog must also come from the settings check.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.0"));
    }

    @Test
    public void messagesTabListsAndOpensNotification() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "消息");
        await(() -> texts(root(home)).contains("排班通知") && settled()); // the tab's reload on show replaces the rows
        String shown = texts(root(home));
        // The schedule notice is listed before the maintenance one, and the badge shows 2 unread.
        assertTrue(shown, shown.indexOf("排班通知") < shown.indexOf("系统维护") && shown.contains("处方审核") && shown.contains("2\n消息"));
        tap(home.getWindow().getDecorView(), "系统维护");
        NotificationDetailActivity detail = next(home, NotificationDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("系统将于本周六22:00至24:00维护，期间暂停线上问诊。"));
        // Opening an unread notification sets its status to "1" on the server, and the badge then
        // drops to 1.
        await(() -> "1".equals(server.store.find("notifications", "id", "19002").get("status").getAsString()));
        await(() -> texts(root(home)).contains("1\n消息"));
        tap(home.getWindow().getDecorView(), "处方审核");   // already read: no request
        next(home, NotificationDetailActivity.class);
    }

    @Test
    public void recreatedHomeKeepsOneSetOfTabs() {
        login(DOCTOR);
        await(JobTest::settled);
        // A second HomeActivity is built directly so that it can be recreated through its
        // controller.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        await(JobTest::settled);
        c.recreate(); // as after a rotation
        await(JobTest::settled);
        List<Fragment> tabs = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_root).collect(Collectors.toList());
        // Recreate must reattach the three tabs under fragment_root without duplicating them, with
        // only one of them visible.
        assertEquals(3, tabs.size());
        assertEquals(1, tabs.stream().filter(f -> !f.isHidden()).count());
        // The controller's activity is taken through pause, stop and destroy.
        c.pause().stop().destroy();
    }

    @Test
    public void personalCentreAndConsultSwitch() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "个人中心");
        await(() -> text(home, R.id.doctor_details).length() > 0);
        assertEquals("张伟", text(home, R.id.doctor_name));
        assertEquals("（账号：zhangwei）", text(home, R.id.doctor_accout));
        assertEquals("内科  主治医师", text(home, R.id.doctor_details));
        ToggleButton toggle = home.findViewById(R.id.setting_consult_toggle);
        // The consult switch starts on, and each click writes the flipped value to the doctor's
        // textStatus, going from 1 to 0 and back to 1.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        JsonObject doctor = server.store.find("doctors", "username", DOCTOR);
        await(() -> doctor.get("textStatus").getAsInt() == 0);
        toggle.performClick();
        await(() -> doctor.get("textStatus").getAsInt() == 1);
        home.findViewById(R.id.setting_rela).performClick();
        next(home, SettingActivity.class);

        HomeActivity admin = login(MANAGER);
        tap(admin.getWindow().getDecorView(), "个人中心");
        await(() -> text(admin, R.id.doctor_details).length() > 0);
        assertEquals("管理员", text(admin, R.id.doctor_details));
        // A manager's centre shows an administrator title and hides the consult switch entirely.
        assertEquals(View.GONE, admin.findViewById(R.id.user_center_consult).getVisibility());
    }
}
