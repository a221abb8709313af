/*
 * Exercises the online outpatient list and the consultation detail. It covers the waiting and
 * received pages, starting and ending a consultation, dialling, the detail menu by status and
 * rights, and adding a patient to a group. Tests edit the server's registrations table before or
 * during a run to set up paging and status cases. They then check the outcome both in that table
 * and on screen. The static list, open and shows helpers are also used by other test classes to
 * reach these screens.
 */
package com.branodor.hospital.function.onlineoutpatient;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.widget.dialog.BottomSelectDialog;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Waiting list, consultation detail, end consultation, add patient to a group. */
public class OutpatientJobsTest extends JobTest {

    /** 线上门诊 opened from home, its first pages shown. */
    public static MainActivity list(JobTest test) {
        // The helper takes a JobTest so that other test classes can log in through it. It waits
        // until a known waiting row is visible, so callers get a loaded list.
        HomeActivity home = test.login(DOCTOR);
        tap(home.getWindow().getDecorView(), "线上门诊");
        MainActivity main = next(home, MainActivity.class);
        await(() -> shows(main, "王芳"));
        return main;
    }

    private MainActivity list() {
        return list(this);
    }

    public static boolean shows(android.app.Activity a, String text) {
        return texts(laidOut(a.getWindow().getDecorView())).contains(text);
    }

    /**
     * Checks and confirms only the latest dialog, so it must run right after the action that opens
     * it.
     */
    public static void confirm(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains(content));
        tap(d.getWindow().getDecorView(), "确定");
    }

    private JsonObject visit(String id) {
        return server.store.find("registrations", "registrationId", id);
    }

    /** The detail screen of a row tapped in the list. */
    public static SeeDoctorDetailsActivity open(MainActivity main, String rowText) {
        tap(main.getWindow().getDecorView(), rowText);
        SeeDoctorDetailsActivity detail = next(main, SeeDoctorDetailsActivity.class);
        // The message tab label signals that the detail has loaded.
        await(() -> shows(detail, "患者留言"));
        return detail;
    }

    @Test
    public void startConsultation() {
        MainActivity main = list();
        String shown = texts(laidOut(main.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("候诊列表(3)") && shown.contains("门诊号：MZ20261216001\n2026-12-16 09:00~09:30\n待接诊"));
        assertTrue(shown.contains("门诊号：MZ20261210001\n2026-12-10 10:00~10:30\n已接诊\n随访"));
        tap(main.getWindow().getDecorView(), "接诊");
        // 陈刚 is still in clinic, so the confirm warns about it
        confirm("您还有未结束接诊的患者，是否开始接诊新患者？");
        await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        // Once confirmed, visit 4001 has finishStatus "2" on the server, and the list row then
        // changes from waiting to in-progress.
        assertEquals("2", visit("4001").get("finishStatus").getAsString());
        SeeDoctorDetailsActivity detail = next(main, SeeDoctorDetailsActivity.class);
        await(() -> shows(detail, "MZ20261216001"));
        // The wait ends when the old waiting row with its start button is gone, before the new
        // status is checked.
        await(() -> !shows(main, "待接诊\n接诊\n02"));
        assertTrue(shows(main, "李明\n门诊号：MZ20261216001\n2026-12-16 09:00~09:30\n接诊中"));
    }

    @Test
    public void listPagesRefreshesAndRefusedStart() {
        // The copies of visit 4002 get ids 4110 to 4117 and distinct numbers, so no row repeats.
        // The first load shows 7, and scrolling loads the other 4.
        for (int k = 10; k < 18; k++) { // 8 more waiting visits: 11 in all, pages of 7
            JsonObject r = visit("4002").deepCopy();
            r.addProperty("registrationId", "41" + k);
            r.addProperty("regiNumber", "MZ202612161" + k);
            r.addProperty("registrationTime", "2026-12-16 11:" + k);
            server.store.table("registrations").add(r);
        }
        MainActivity main = list();
        assertTrue(shows(main, "候诊列表(7)"));
        // The first pager child holds the waiting list.
        RecyclerView waiting = (RecyclerView) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.recycleview);
        // Each pass scrolls to the last loaded row to request the next page, until the footer
        // reports that there is no more data.
        await(() -> {
            laidOut(main.getWindow().getDecorView());
            waiting.scrollToPosition(waiting.getAdapter().getItemCount() - 1);
            return shows(main, "没有更多数据");
        });
        assertTrue(shows(main, "候诊列表(11)"));

        // finished elsewhere meanwhile: the start is refused, a pull refreshes the page
        visit("4001").addProperty("finishStatus", "1");
        waiting.scrollToPosition(0);
        tap(main.getWindow().getDecorView(), "接诊");
        confirm("是否开始接诊");
        await(() -> toasted("该患者已结束就诊"));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        ((SmartRefreshLayout) waiting.getParent()).autoRefresh();
        // The refresh reloads the first page: a count of 7 again, with the finished visit gone.
        await(() -> shows(main, "候诊列表(7)") && !shows(main, "MZ20261216001"));
    }

    @Test
    public void receivedPagesWhenNoneWaits() {
        // Only finished visits remain, so the waiting page is empty and paging happens on the
        // received page.
        server.store.table("registrations").removeIf(r -> !"1".equals(r.get("finishStatus").getAsString()));
        for (int k = 10; k < 16; k++) { // 6 more finished visits: 8 in all, pages of 7
            JsonObject r = visit("4005").deepCopy();
            r.addProperty("registrationId", "45" + k);
            r.addProperty("regiNumber", "MZ202611251" + k);
            server.store.table("registrations").add(r);
        }
        MainActivity main = list();
        // The second pager child holds the received list.
        RecyclerView received = (RecyclerView) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(1).findViewById(R.id.recycleview);
        await(() -> {
            laidOut(main.getWindow().getDecorView());
            received.scrollToPosition(received.getAdapter().getItemCount() - 1);
            return shows(main, "没有更多数据");
        });
        // The adapter's data is counted rather than the screen, so a page added twice would show
        // up as more than 8.
        assertEquals(8, ((BaseQuickAdapter<?, ?>) received.getAdapter()).getData().size()); // page 2 too, each row once
    }

    @Test
    public void detailMenuAndDialByStatus() {
        MainActivity main = list();
        SeeDoctorDetailsActivity inClinic = open(main, "门诊号：MZ20261216003");
        String shown = texts(laidOut(inClinic.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("陈刚\n男 62岁\n接诊中\nMZ20261216003\n440104196408150033\n音视频问诊"));
        assertTrue(shown.contains("结束就诊") && shown.contains("患者留言\n既往就医\n音视频问诊\n填写病历\n开具处方\n检查开单\n检验开单\n患者备注"));
        tap(inClinic.getWindow().getDecorView(), "13900139003");
        // The dial intent is read from the application shadow and carries a tel: URI for the
        // number that was tapped.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139003", dial.getDataString());

        SeeDoctorDetailsActivity done = open(main, "门诊号：MZ20261210001");
        shown = texts(laidOut(done.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("接诊详情") && shown.contains("已接诊") && shown.contains("2026-12-10 10:20:45") && !shown.contains("结束就诊"));
        assertTrue(shown.contains("患者留言\n既往就医\n问诊记录\n门诊处方\n门诊病历\n门诊报告\n患者备注"));

        // no prescription right: no 开具处方; another doctor's finished visit: no 患者备注
        PreferenceHelper.getPreferences("PREFERENCE_HYKD").putString2("recipe_status", "0").commit();
        visit("4004").addProperty("hisUserId", "zhoumin");
        assertFalse(shows(open(main, "门诊号：MZ20261216003"), "开具处方"));
        assertFalse(shows(open(main, "门诊号：MZ20261210001"), "患者备注"));
    }

    @Test
    public void endConsultation() {
        MainActivity main = list();
        SeeDoctorDetailsActivity detail = open(main, "门诊号：MZ20261216003");
        PreferenceHelper prefs = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        // With video_status true, ending is blocked. The zhusuMZ20261216003 value is set so the
        // test can check that ending clears it.
        prefs.putBoolean2("video_status", true).putString2("zhusuMZ20261216003", "头痛").commit();
        tap(detail.getWindow().getDecorView(), "结束就诊");
        assertEquals("请先挂断视频通话，再结束就诊", toast());
        prefs.putBoolean2("video_status", false).commit();
        tap(detail.getWindow().getDecorView(), "结束就诊");
        confirm("是否结束患者就诊？");
        await(detail::isFinishing);
        // Ending marks the visit finished, clears that preference to an empty string, lowers the
        // waiting count and posts a notification.
        assertEquals("1", visit("4003").get("finishStatus").getAsString());
        assertEquals("", prefs.getString("zhusuMZ20261216003"));
        await(() -> shows(main, "候诊列表(2)"));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is read, so it is expected to be the end reminder.
        Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("结束就诊提醒-陈刚", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void addPatientToGroup() {
        MainActivity main = list();
        SeeDoctorDetailsActivity done = open(main, "门诊号：MZ20261210001");
        // The tap is repeated inside the wait, because a tap made before the groups arrive opens
        // no BottomSelectDialog.
        await(() -> { // the groups load as the screen opens
            tap(done.getWindow().getDecorView(), "添加分组");
            return ShadowDialog.getLatestDialog() instanceof BottomSelectDialog;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.getWindow().getDecorView(), "术后复查");
        await(() -> toasted("添加分组成功"));
        // Each group row is matched through its string form: patient 3001 is now in group 9103 and
        // not in group 9101.
        assertTrue(server.store.find("patientGroups", "id", "9103").toString().contains("3001"));
        assertFalse(server.store.find("patientGroups", "id", "9101").toString().contains("3001"));

        // no group yet: a prompt instead of the list
        server.store.table("patientGroups").clear();
        // With the group table emptied, the reopened detail shows a prompt toast instead of a
        // list.
        SeeDoctorDetailsActivity again = open(main, "门诊号：MZ20261210001");
        tap(again.getWindow().getDecorView(), "添加分组");
        assertEquals("请先在患者管理创建分组", toast());
    }
}
