/*
 * Drives the manager's audit and statistics screens under Robolectric against the fake server that
 * JobTest supplies, then checks both what the screens show and what the server's store now holds.
 * Each audit test logs in as manager, opens a list, taps an application, passes or refuses it
 * through a dialog, and waits for the detail activity to finish. It then asserts the auditState
 * written to the store and any effect on the arrangements table. The statistics test works out its
 * expected counts by filtering store tables by a month prefix, then waits until each fragment's
 * count text matches.
 */
package com.branodor.hospital.function.admin;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.function.admin.checkapplylist.CheckListActivity;
import com.branodor.hospital.function.admin.checkscheduledetail.CheckScheduleDetailActivity;
import com.branodor.hospital.function.admin.stopmedicaldetailadmin.StopMedicalAuditDetailActivity;
import com.branodor.hospital.function.admin.stopmedicallist.CheckStopMedicalListActivity;
import com.branodor.hospital.function.datastatistics.DataStatisticsActivity;
import com.branodor.hospital.function.datastatistics.Registration.RegistrationStaticFragment;
import com.branodor.hospital.function.datastatistics.consult.ConsultStaticFragment;
import com.branodor.hospital.function.datastatistics.inspection.InspectionStatisticsFragment;
import com.branodor.hospital.function.datastatistics.mzrc.MzrcFragment;
import com.branodor.hospital.function.datastatistics.mzyy.MzyyFragment;
import com.branodor.hospital.function.datastatistics.styleone.YwsrFragment;
import com.branodor.hospital.function.home.HomeActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.YearMonth;

import static com.branodor.hospital.function.schedule.ScheduleJobsTest.count;
import static com.branodor.hospital.function.schedule.ScheduleJobsTest.pick;
import static com.branodor.hospital.function.schedule.ScheduleJobsTest.root;
import static com.branodor.hospital.function.schedule.ScheduleJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Manager screens: audit session and stop-clinic applications, business statistics. */
public class AdminJobsTest extends JobTest {

    /**
     * Gson's get returns null for a missing member, so a row without auditState throws
     * NullPointerException here rather than failing an assertion.
     */
    static String state(JsonObject row) {
        return row.get("auditState").getAsString();
    }

    /** Types into the open input dialog and confirms; an empty reason is refused first. */
    static void reason(String text) {
        // The first confirm, with the field still empty, must be refused with the "请输入" toast, so
        // call this only while a fresh, empty reason dialog is open.
        tap(dialog(), "确定");
        assertEquals("请输入", toast());
        ((EditText) dialog().findViewById(com.branodor.hospital.base.R.id.edit)).setText(text);
        // The second confirm sends the typed text, which the refusal tests then read back from the
        // store.
        tap(dialog(), "确定");
    }

    @Test
    public void approveSessionApplication() {
        HomeActivity home = login(MANAGER);
        tap(root(home), "排班审核");
        CheckListActivity list = next(home, CheckListActivity.class);
        // Exactly one approved row exists before the audit, so the wait for two at the end proves
        // the list reloaded after the detail closed.
        await(() -> shows(list, "未审核") && count(list, "审核已通过") == 1);
        tap(root(list), "张伟提交的出诊申请");
        CheckScheduleDetailActivity detail = next(list, CheckScheduleDetailActivity.class);
        // The time range appears only after the detail has loaded from the server, so the
        // assertions on the next line wait for it.
        await(() -> shows(detail, "18:00~20:00"));
        assertTrue(shows(detail, "加开夜间门诊") && shows(detail, "未审核"));
        tap(root(detail), "通过");
        tap(dialog(), "确定");
        // The detail finishes only after the audit request returns, so the store is read after
        // this point and not before.
        await(detail::isFinishing);
        // "1" is the passed state, and the refusal tests expect "2".
        assertEquals("1", state(server.store.find("scheduleApplies", "id", "12001")));
        String visit = server.store.find("scheduleApplies", "id", "12001").get("visitDate").getAsString();
        // Approving must create an arrangement on the application's visit date starting at 18:00,
        // matching the 18:00~20:00 range the detail showed.
        assertTrue(server.store.where("arrangements", "visitDate", visit).stream()
                .anyMatch(a -> "18:00".equals(a.get("startTime").getAsString())));
        await(() -> count(list, "审核已通过") == 2);
    }

    @Test
    public void rejectNeedsReason() {
        login(MANAGER);
        // Launched directly with no extras; the list loads its rows from the server for the
        // manager logged in above.
        CheckListActivity list = launch(CheckListActivity.class, null);
        await(() -> shows(list, "张伟提交的出诊申请"));
        tap(root(list), "张伟提交的出诊申请");
        CheckScheduleDetailActivity detail = next(list, CheckScheduleDetailActivity.class);
        await(() -> shows(detail, "18:00~20:00"));
        tap(root(detail), "不通过");
        reason("诊室不足");
        await(detail::isFinishing);
        JsonObject row = server.store.find("scheduleApplies", "id", "12001");
        assertEquals("2", state(row));
        // A schedule refusal stores its reason under auditIllustrate, while a stop refusal below
        // uses reason.
        assertEquals("诊室不足", row.get("auditIllustrate").getAsString());
        await(() -> !shows(list, "未审核") && count(list, "审核不通过") == 2); // reloaded, not just emptied
        // now the newest audited row: it shows the refusal with its reason and no buttons
        tap(root(list), "张伟提交的出诊申请");
        CheckScheduleDetailActivity refused = next(list, CheckScheduleDetailActivity.class);
        await(() -> shows(refused, "诊室不足"));
        assertTrue(shows(refused, "审核不通过"));
        // After refusal the action bar is INVISIBLE, not GONE, and this exact value is asserted.
        assertEquals(View.INVISIBLE, refused.findViewById(R.id.admin_check_bottom_layout).getVisibility());
    }

    @Test
    public void passStopApplication() {
        HomeActivity home = login(MANAGER);
        tap(root(home), "停诊审核");
        CheckStopMedicalListActivity list = next(home, CheckStopMedicalListActivity.class);
        // The list must show both a pending row and an already refused row before the tap.
        await(() -> shows(list, "未审核") && shows(list, "审核不通过"));
        tap(root(list), "张伟提交的停诊申请");
        StopMedicalAuditDetailActivity detail = next(list, StopMedicalAuditDetailActivity.class);
        await(() -> shows(detail, "外出参加学术会议"));
        // The stop detail uses a full-width tilde, unlike the ASCII tilde in the schedule detail,
        // so the two strings are not interchangeable.
        assertTrue(shows(detail, "08:00～12:00"));
        tap(root(detail), "通过");
        tap(dialog(), "确定");
        await(detail::isFinishing);
        assertEquals("1", state(server.store.find("stopApplies", "id", "13001")));
        // Passing a stop application marks arrangement 11005 with a stopped member, and the
        // refusal test checks that this member stays absent.
        assertTrue(server.store.find("arrangements", "id", "11005").has("stopped"));
        await(() -> !shows(list, "未审核"));
    }

    @Test
    public void refuseNeedsReason() {
        login(MANAGER);
        CheckStopMedicalListActivity list = launch(CheckStopMedicalListActivity.class, null);
        await(() -> shows(list, "张伟提交的停诊申请"));
        tap(root(list), "张伟提交的停诊申请");
        StopMedicalAuditDetailActivity detail = next(list, StopMedicalAuditDetailActivity.class);
        await(() -> shows(detail, "外出参加学术会议"));
        // The refuse button here is labelled "拒绝", not "不通过" as on the schedule detail.
        tap(root(detail), "拒绝");
        reason("无人替班");
        await(detail::isFinishing);
        JsonObject row = server.store.find("stopApplies", "id", "13001");
        assertEquals("2", state(row));
        assertEquals("无人替班", row.get("reason").getAsString());
        // A refusal must leave the affected arrangement untouched.
        assertTrue(!server.store.find("arrangements", "id", "11005").has("stopped"));
    }

    /**
     * Counts rows whose registrationDate begins with the month string; a "yyyy-MM" prefix from
     * YearMonth.toString matches any date in that month written as "yyyy-MM-dd…".
     */
    int registrations(String month) {
        return (int) server.store.table("registrations").stream()
                .filter(r -> r.get("registrationDate").getAsString().startsWith(month)).count();
    }

    int consults(String month) {
        return (int) server.store.table("consults").stream()
                .filter(r -> r.get("crtTime").getAsString().startsWith(month)).count();
    }

    /** Requisitions sent that month (not drafts "0", not abolished "4"). */
    int orders(String month) {
        // Exams and lab tests keep their dates under different member names, so each table is
        // filtered with its own field and the two counts are summed.
        return (int) (server.store.table("exams").stream().filter(r -> sent(r, "reqDateTime", month)).count()
                + server.store.table("labTests").stream().filter(r -> sent(r, "requestedDateTime", month)).count());
    }

    static boolean sent(JsonObject r, String date, String month) {
        String s = r.get("statusCode").getAsString();
        // A row dated in the month with statusCode "4" is not counted, nor is one with "0"; any
        // other code in that month counts as sent.
        return r.get(date).getAsString().startsWith(month) && !"0".equals(s) && !"4".equals(s);
    }

    /**
     * Several statistics fragments reuse the same view ids, so the fragment's class picks which
     * page is read.
     */
    static String shown(FragmentActivity a, Class<?> page, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null && f.getView().findViewById(id) != null) { // its page may not be built yet
                return ((TextView) f.getView().findViewById(id)).getText().toString();
            }
        }
        // Returning "" rather than failing lets the await loops keep polling until the page has
        // been built and loaded.
        return "";
    }

    @Test
    public void monthStatistics() {
        HomeActivity home = login(MANAGER);
        tap(root(home), "业务统计");
        DataStatisticsActivity stats = next(home, DataStatisticsActivity.class);
        // Both strings are in "yyyy-MM" form, the prefix the counting helpers match against.
        String now = YearMonth.now().toString(), before = YearMonth.now().minusMonths(1).toString();
        await(() -> shown(stats, RegistrationStaticFragment.class, R.id.registration_static_count).equals("" + registrations(now)));
        await(() -> shown(stats, ConsultStaticFragment.class, R.id.registration_static_count).equals("" + consults(now)));
        // The inspection page is read only after its tab has been tapped.
        tap(root(stats), "检查收入");
        await(() -> shown(stats, InspectionStatisticsFragment.class, R.id.registration_static_count).equals("" + orders(now)));
        assertTrue(shows(stats, "总人数"));
        // Clicking date_select on the inspection page opens the month picker that pick then
        // answers.
        for (Fragment f : stats.getSupportFragmentManager().getFragments()) {
            if (f instanceof InspectionStatisticsFragment) {
                f.getView().findViewById(R.id.date_select).performClick();
            }
        }
        pick(2000, 1); // no requisitions then: the server answers "204" and the month shows empty
        await(() -> shown(stats, InspectionStatisticsFragment.class, R.id.registration_static_count).equals("0"));
        // The income for the empty month must read "0" as well as the count.
        assertEquals("0", shown(stats, InspectionStatisticsFragment.class, R.id.registration_static_income));

        tap(root(stats), "挂号收入");
        for (Fragment f : stats.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegistrationStaticFragment) {
                f.getView().findViewById(R.id.date_select).performClick();
            }
        }
        YearMonth m = YearMonth.now().minusMonths(1);
        pick(m.getYear(), m.getMonthValue());
        // The date label changes as soon as the month is picked, before the reload, so it is
        // asserted without waiting.
        assertEquals(before, shown(stats, RegistrationStaticFragment.class, R.id.date));
        await(() -> shown(stats, RegistrationStaticFragment.class, R.id.registration_static_count).equals("" + registrations(before)));
    }

    @Test
    public void sampleChartsShow() {
        // Each want[i] holds two labels that pages[i] must show; these pages are checked without
        // any server data.
        String[][] want = {{"本部", "城口县分部"}, {"微信", "诊间"}, {"神经外科", "呼吸外科"}};
        Fragment[] pages = {new MzrcFragment(), new MzyyFragment(), new YwsrFragment()};
        for (int i = 0; i < pages.length; i++) {
            // Each page gets a fresh host activity, and commitNow adds it at once so its view
            // exists before the text is read.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages[i]).commitNow();
            String text = texts(root(host));
            // The whole text is the failure message, so a missing label shows what was rendered
            // instead.
            assertTrue(text, text.contains(want[i][0]) && text.contains(want[i][1]));
        }
    }
}
