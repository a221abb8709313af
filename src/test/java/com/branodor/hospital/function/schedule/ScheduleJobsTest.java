/*
 * Robolectric tests for the doctor's clinic scheduling: the calendar of arranged sessions,
 * applications to hold sessions and applications to stop a clinic. Static helpers search an
 * activity's text (root, shows, count), fill the open wheel-picker dialog (pick with wheels),
 * build ISO dates relative to today (day) and collect the calendar days carrying a dot (marked);
 * addSession drives DailyApplyActivity and is reused by several tests. The tests reach screens
 * from home or launch them with an intent, then compare what is shown with what the fake server's
 * store holds, covering validation toasts, status filters, withdrawal and a refused withdrawal
 * after the store is changed behind an open screen.
 */
package com.branodor.hospital.function.schedule;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.schedule.checkdetails.CheckDetailsActivity;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyActivity;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyActivity;
import com.branodor.hospital.function.schedule.outcall_applylist.ApplyListActivity;
import com.branodor.hospital.function.schedule.schedule.ScheduleActivity;
import com.branodor.hospital.function.schedule.stopmedicalcreate.StopMedicalServiceActivity;
import com.branodor.hospital.function.schedule.stopmedicaldetail.StopMedicalDetailActivity;
import com.branodor.hospital.function.schedule.stopmedicallist.StopMedicalListActivity;
import com.branodor.hospital.function.schedule.stopmedicalselect.SelectStopMedicalActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Schedule calendar, session applications, stop-clinic applications. */
public class ScheduleJobsTest extends JobTest {

    /**
     * Every text check in this file goes through this laid-out root of the activity's window.
     */
    public static View root(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    public static boolean shows(Activity a, String text) {
        // A plain substring match, so a short text is also found inside a longer one.
        return texts(root(a)).contains(text);
    }

    /** Sets the wheels of the open picker dialog in order and confirms. */
    public static void pick(int... values) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog, wheels);
        // Values go to the wheels in depth-first view order, first value to first wheel; more
        // values than wheels throws IndexOutOfBoundsException. In addSession, pick(18, 0) gives
        // the 18:00 shown later.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        tap(dialog, "确定");
    }

    /**
     * Collects NumberPickers depth first; a NumberPicker's own children are not searched because
     * the first branch stops there.
     */
    static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static int count(Activity a, String text) {
        // Counts occurrences by splitting with limit -1 so trailing empty pieces are kept: a text
        // found twice gives three pieces, hence minus one. The argument is used as a regular
        // expression.
        return texts(root(a)).split(text, -1).length - 1;
    }

    static String day(int offset) {
        // ISO yyyy-MM-dd date offset from today, so day(1) is tomorrow; stored visitDate and
        // stopDate values are compared in this form.
        return LocalDate.now().plusDays(offset).toString();
    }

    /** Days of the shown month that carry the calendar's dot. */
    static void marked(View v, Set<String> out) {
        // A cell counts only when it is a visible TextView tagged with its CalendarDay whose text
        // carries a DotSpan over its first character; hidden cells are skipped.
        if (v instanceof TextView && v.getTag() instanceof CalendarDay && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText() instanceof Spanned
                && ((Spanned) ((TextView) v).getText()).getSpans(0, 1, DotSpan.class).length > 0) {
            out.add(((CalendarDay) v.getTag()).getDate().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                marked(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void scheduleCalendarAndDayList() {
        HomeActivity home = login(DOCTOR);
        tap(root(home), "门诊排班");
        ScheduleActivity schedule = next(home, ScheduleActivity.class);
        await(() -> shows(schedule, "14:00~17:30"));
        assertTrue(shows(schedule, "08:00~12:00"));
        Set<String> want = new TreeSet<>(), got = new TreeSet<>();
        for (JsonObject a : server.store.where("arrangements", "hisUserId", DOCTOR)) {
            // The expected dots are this doctor's arrangements in the current month: the first
            // eight characters of day(0) are its yyyy-MM- prefix.
            if (a.get("visitDate").getAsString().startsWith(day(0).substring(0, 8))) {
                want.add(a.get("visitDate").getAsString());
            }
        }
        marked(root(schedule), got);
        // Both sets hold sorted ISO dates, so equality means exactly these days are dotted.
        assertEquals(want, got);

        // a day with one session (+1), then a day without any (+2)
        LocalDate d = LocalDate.now().plusDays(1);
        // When tomorrow falls in the next month the calendar is paged forward once with its >
        // arrow, as only shown cells can be found by tag.
        if (d.getMonthValue() != LocalDate.now().getMonthValue()) {
            tap(root(schedule), ">");
        }
        // The calendar tags its cells with threeten-bp dates, so the java.time date is rebuilt
        // field by field.
        CalendarDay cd = CalendarDay.from(org.threeten.bp.LocalDate.of(d.getYear(), d.getMonthValue(), d.getDayOfMonth()));
        root(schedule).findViewWithTag(cd).performClick();
        String list = texts(root(schedule));
        // Selecting the day limits the list to that day's sessions.
        assertTrue(list, list.contains("08:00~12:00") && !list.contains("14:00~17:30"));
        schedule.findViewById(R.id.apply).performClick();
        ApplyActivity apply = next(schedule, ApplyActivity.class);
        // The apply screen receives the selected day as zero-padded yyyy-MM-dd.
        String date = String.format("%d-%02d-%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        assertEquals(date, ((TextView) apply.findViewById(R.id.select_data)).getText().toString());

        LocalDate early = d; // a day of January to September
        // From October on, the loop steps to the first day of each following month and pages the
        // calendar in step until January: from a November day it visits 1 December, then 1
        // January, two pages. Before October it does not run and early stays tomorrow.
        while (early.getMonthValue() >= 10) {
            early = early.plusMonths(1).withDayOfMonth(1);
            tap(root(schedule), ">");
        }
        root(schedule).findViewWithTag(CalendarDay.from(org.threeten.bp.LocalDate.of(early.getYear(), early.getMonthValue(), early.getDayOfMonth()))).performClick();
        schedule.findViewById(R.id.apply).performClick();
        ApplyActivity earlyApply = next(schedule, ApplyActivity.class);
        // The expected text is LocalDate.toString, the same zero-padded form, here for a month
        // with a single digit.
        assertEquals(early.toString(), ((TextView) earlyApply.findViewById(R.id.select_data)).getText().toString());
    }

    /** Adds one session through DailyApplyActivity. */
    static void addSession(ApplyActivity apply, String count, int from, int to) {
        // Each call opens a new DailyApplyActivity, enters the limit, picks start and end hours at
        // minute 0 and submits; the final assertion needs the screen to close, so only valid input
        // may be passed.
        apply.findViewById(R.id.select_add_data).performClick();
        DailyApplyActivity daily = next(apply, DailyApplyActivity.class);
        type(daily, R.id.select_num, count);
        daily.findViewById(R.id.select_datastart).performClick();
        pick(from, 0);
        daily.findViewById(R.id.select_dataend).performClick();
        pick(to, 0);
        daily.findViewById(R.id.submit).performClick();
        assertTrue(daily.isFinishing());
    }

    @Test
    public void applyForSessionsListsInApplications() {
        HomeActivity home = login(DOCTOR);
        tap(root(home), "出诊申请");
        ApplyListActivity list = next(home, ApplyListActivity.class);
        // 已过期 is the status of a listed application, used as the sign the list has loaded.
        await(() -> shows(list, "已过期"));
        list.findViewById(R.id.submit).performClick();
        ApplyActivity apply = next(list, ApplyActivity.class);
        await(() -> shows(apply, "内科"));
        addSession(apply, "6", 18, 20);
        assertTrue(shows(apply, "18:00~20:00"));
        type(apply, R.id.mark, "夜间门诊");
        apply.findViewById(R.id.submit).performClick();
        await(() -> toasted("提交成功"));
        assertTrue(apply.isFinishing());
        JsonObject row = server.store.find("scheduleApplies", "illustrate", "夜间门诊");
        // The application is stored for today with auditState 4 and one interval, the typed limit
        // 6 stored as a number.
        assertEquals(day(0), row.get("visitDate").getAsString());
        assertEquals("4", row.get("auditState").getAsString());
        assertEquals("[{\"startTime\":\"18:00\",\"endTime\":\"20:00\",\"limitNumber\":6}]", row.get("applyIntervals").toString());
        // The list behind reloads and shows the new application's date.
        await(() -> shows(list, "出诊时间：" + day(0)));
    }

    @Test
    public void sessionChecks() {
        login(DOCTOR);
        // The same intent, carrying the date two days ahead as Action_Data, is launched again for
        // the no-department case.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("Action_Data", day(2));
        ApplyActivity apply = launch(ApplyActivity.class, intent);
        await(() -> shows(apply, "内科"));
        // With no session added, submitting is refused.
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请填写出诊排班", toast());

        apply.findViewById(R.id.select_add_data).performClick();
        DailyApplyActivity daily = next(apply, DailyApplyActivity.class);
        // The session form checks its fields in order, limit present, limit nonzero, start time,
        // end time, and each failure shows a toast while the screen stays open.
        daily.findViewById(R.id.submit).performClick();
        assertEquals("请填写音视频数量", toast());
        type(daily, R.id.select_num, "0");
        daily.findViewById(R.id.submit).performClick();
        assertEquals("音视频限号不能为零", toast());
        type(daily, R.id.select_num, "3");
        daily.findViewById(R.id.submit).performClick();
        assertEquals("请填写开始时间", toast());
        daily.findViewById(R.id.select_datastart).performClick();
        pick(8, 0);
        daily.findViewById(R.id.submit).performClick();
        assertEquals("请填写结束时间", toast());
        assertFalse(daily.isFinishing());

        // Five sessions, 08-09 up to 12-13, fill the list, so a sixth add is refused.
        for (int i = 0; i < 5; i++) {
            addSession(apply, "3", 8 + i, 9 + i);
        }
        apply.findViewById(R.id.select_add_data).performClick();
        assertEquals("最多添加5个排班", toast());

        // Launched without Action_Data the screen has no date, so even a complete session cannot
        // be submitted.
        ApplyActivity noDate = launch(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class));
        addSession(noDate, "3", 8, 9);
        noDate.findViewById(R.id.submit).performClick();
        assertEquals("请填写出诊日期", toast());

        // the server offers no department for the doctor
        server.store.table("depts").clear();
        ApplyActivity noDept = launch(ApplyActivity.class, intent);
        await(() -> toasted("数据为空"));
        addSession(noDept, "3", 8, 9);
        noDept.findViewById(R.id.submit).performClick();
        assertEquals("请选择正确的出诊门诊", toast());
        // The table still has 5 rows, so no submission in this test was stored.
        assertEquals(5, server.store.table("scheduleApplies").size());
    }

    @Test
    public void filterDetailAndWithdraw() {
        HomeActivity home = login(DOCTOR);
        tap(root(home), "出诊申请");
        ApplyListActivity list = next(home, ApplyListActivity.class);
        await(() -> shows(list, "已过期"));
        String all = texts(root(list));
        // Unfiltered, the list shows all four audit states.
        assertTrue(all, all.contains("未审核") && all.contains("审核已通过") && all.contains("审核不通过") && all.contains("已撤销"));
        // The filter button shows the current filter's name; choosing 未审核 in the dialog reloads
        // the list without the expired item.
        tap(root(list), "全部");
        tap(dialog(), "未审核");
        await(() -> !shows(list, "已过期"));
        String open = texts(root(list));
        assertTrue(open, open.contains("未审核") && !open.contains("审核已通过") && !open.contains("已撤销"));
        tap(root(list), "未审核");
        tap(dialog(), "全部");
        await(() -> shows(list, "已过期"));
        tap(root(list), "张伟提交的出诊申请"); // the newest: the open one
        CheckDetailsActivity detail = next(list, CheckDetailsActivity.class);
        await(() -> shows(detail, "18:00~20:00"));
        assertTrue(shows(detail, "加开夜间门诊"));
        tap(root(detail), "撤销申请");
        tap(dialog(), "确定");
        await(() -> toasted("申请已撤销"));
        assertTrue(detail.isFinishing());
        // Withdrawal sets the stored auditState of application 12001 to 3.
        assertEquals("3", server.store.find("scheduleApplies", "id", "12001").get("auditState").getAsString());
        await(() -> count(list, "已撤销") == 2); // reloaded as 全部
    }

    @Test
    public void detailStates() {
        login(DOCTOR);
        ApplyListActivity list = launch(ApplyListActivity.class, null);
        await(() -> shows(list, "已过期"));
        tap(root(list), "全部");
        tap(dialog(), "审核不通过");
        await(() -> !shows(list, "已过期"));
        tap(root(list), "张伟提交的出诊申请");
        CheckDetailsActivity refused = next(list, CheckDetailsActivity.class);
        await(() -> shows(refused, "该时段诊室已安排其他医生"));
        // A refused application shows its reason and no withdraw action.
        assertTrue(shows(refused, "审核未通过") && !shows(refused, "撤销申请"));

        // the application is audited while the doctor still has it open: withdrawing fails
        tap(root(list), "审核不通过");
        tap(dialog(), "未审核");
        // Two matches are the filter label and the one open item; none for 审核不通过 means the label
        // changed and no refused item remains.
        await(() -> count(list, "未审核") == 2 && count(list, "审核不通过") == 0);
        tap(root(list), "张伟提交的出诊申请");
        CheckDetailsActivity open = next(list, CheckDetailsActivity.class);
        await(() -> shows(open, "撤销申请"));
        // The store is changed behind the open screen to auditState 1, so the server refuses the
        // withdrawal and the screen stays open.
        server.store.find("scheduleApplies", "id", "12001").addProperty("auditState", "1");
        tap(root(open), "撤销申请");
        tap(dialog(), "确定");
        await(() -> toasted("当前状态不可撤销"));
        assertFalse(open.isFinishing());
    }

    @Test
    public void applyToStopClinic() {
        HomeActivity home = login(DOCTOR);
        tap(root(home), "停诊申请");
        StopMedicalListActivity list = next(home, StopMedicalListActivity.class);
        // 已撤销 is a listed status, used as the sign the list has loaded.
        await(() -> shows(list, "已撤销"));
        list.findViewById(R.id.stop_medical_submit).performClick();
        StopMedicalServiceActivity create = next(list, StopMedicalServiceActivity.class);
        await(() -> shows(create, "内科"));
        create.findViewById(R.id.submit).performClick();
        // No shift has been chosen yet, so submitting is refused.
        assertEquals("请选择停诊班次！", toast());
        create.findViewById(R.id.stop_medical_select_time).performClick();
        // Before a later date is picked, choosing shifts is refused.
        assertEquals("不能选择当前日期或之前的时间", toast());

        LocalDate d = LocalDate.now().plusDays(1); // the picker reaches up to 1 January next year
        create.findViewById(R.id.select_data_rela).performClick();
        // The date picker's three wheels take year, month and day in that order.
        pick(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        assertEquals(day(1), ((TextView) create.findViewById(R.id.stop_medical_date)).getText().toString());
        create.findViewById(R.id.stop_medical_select_time).performClick();
        SelectStopMedicalActivity select = next(create, SelectStopMedicalActivity.class);
        // These stop-clinic screens write time ranges with a full-width tilde, unlike the ~ of the
        // session screens.
        await(() -> shows(select, "08:00～12:00"));
        ((CheckBox) select.findViewById(R.id.select_stop_scheduling)).setChecked(true);
        select.findViewById(R.id.select_scheduling_submit).performClick();
        assertTrue(select.isFinishing());
        assertTrue(shows(create, "08:00～12:00"));
        type(create, R.id.stop_medical_mark, "外出义诊");
        create.findViewById(R.id.submit).performClick();
        await(create::isFinishing);
        JsonObject row = server.store.find("stopApplies", "say", "外出义诊");
        assertEquals(day(1), row.get("stopDate").getAsString());
        // The chosen shift is stored by its scheduling id, 11004 here.
        assertEquals("11004", row.getAsJsonArray("stopIntervals").get(0).getAsJsonObject().get("schedulingId").getAsString());
        // The list reloads and holds four of 张伟's stop applications including the new one.
        await(() -> count(list, "张伟提交的停诊申请") == 4);
    }

    @Test
    public void noDepartment() {
        login(DOCTOR);
        // With no departments, the clinic stays unselected and choosing shifts is refused.
        server.store.table("depts").clear();
        StopMedicalServiceActivity create = launch(StopMedicalServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StopMedicalServiceActivity.class));
        await(() -> toasted("数据为空"));
        create.findViewById(R.id.stop_medical_select_time).performClick();
        assertEquals("请选择停诊门诊", toast());
    }

    @Test
    public void stopApplicationsFilterDetailCancel() {
        HomeActivity home = login(DOCTOR);
        tap(root(home), "停诊申请");
        StopMedicalListActivity list = next(home, StopMedicalListActivity.class);
        await(() -> shows(list, "已撤销"));
        String all = texts(root(list));
        assertTrue(all, all.contains("未审核") && all.contains("审核不通过"));
        tap(root(list), "全部");
        tap(dialog(), "审核不通过");
        // The 审核不通过 filter hides both the withdrawn and the open items.
        await(() -> !shows(list, "已撤销") && !shows(list, "未审核"));
        tap(root(list), "张伟提交的停诊申请");
        StopMedicalDetailActivity refused = next(list, StopMedicalDetailActivity.class);
        await(() -> shows(refused, "当日预约已满，不能停诊"));
        assertTrue(shows(refused, "审核未通过") && !shows(refused, "撤销申请"));

        tap(root(list), "审核不通过");
        tap(dialog(), "未审核");
        // The filter label plus the one open item.
        await(() -> count(list, "未审核") == 2 && count(list, "审核不通过") == 0);
        tap(root(list), "张伟提交的停诊申请");
        StopMedicalDetailActivity open = next(list, StopMedicalDetailActivity.class);
        await(() -> shows(open, "外出参加学术会议"));
        assertTrue(shows(open, "08:00～12:00"));
        tap(root(open), "撤销申请");
        tap(dialog(), "确定");
        await(open::isFinishing);
        // Withdrawing sets the stored auditState of 13001 to 3.
        assertEquals("3", server.store.find("stopApplies", "id", "13001").get("auditState").getAsString());
        // The withdrawn item leaves the 未审核 list.
        await(() -> !shows(list, "张伟提交的停诊申请"));

        // a withdrawn application's detail says so
        tap(root(list), "未审核");
        tap(dialog(), "已撤销");
        // Under 已撤销 no open item or 未审核 label remains and 张伟's withdrawn application is listed.
        await(() -> count(list, "未审核") == 0 && shows(list, "张伟提交的停诊申请"));
        tap(root(list), "张伟提交的停诊申请");
        StopMedicalDetailActivity withdrawn = next(list, StopMedicalDetailActivity.class);
        // Either text is taken as the sign the detail has loaded.
        await(() -> shows(withdrawn, "08:00～12:00") || shows(withdrawn, "临时调班"));
        assertTrue(shows(withdrawn, "已撤销"));
    }
}
