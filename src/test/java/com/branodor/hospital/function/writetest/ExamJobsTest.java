/*
 * Robolectric tests drive the exam requisition screens the way a doctor would. They cover the list
 * opened from the home menu or from a visit's menu, row actions that submit, sign, void or delete
 * requests, the new-request form with its checks, templates, and the read-only view of a signed
 * request. The static helpers at the top are shared steps: each starts from a screen already shown
 * and returns or waits on the next one. Each test logs in first, except that
 * rowActionsFollowTheStatus edits a stored record before login so the list loads the edited data.
 * Checks compare shown text and toasts with records in server.store; a record found before an
 * action is read again after it, so the tests expect the store to change that same object.
 */
package com.branodor.hospital.function.writetest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.base.widget.TitleView;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writetest.addexam.AddExamListActivity;
import com.branodor.hospital.function.writetest.outexam.OutExamDetailActivity;
import com.branodor.hospital.function.writetest.testlist.WriteExamListActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Exam requisitions, listed from home or a visit, and written on the detail screen. */
public class ExamJobsTest extends JobTest {

    /** Opens the visit of this registration (as the outpatient lists do: in clinic, or received) and taps a menu entry. */
    public static <T extends Activity> T fromVisit(String registrationId, String entry, Class<T> type) {
        // A visit opened this way gets waitOrReceived set to Type_Clinicing; use the four-argument
        // form for any other state.
        return fromVisit(registrationId, MainRecycleModel.Type_Clinicing, entry, type);
    }

    public static <T extends Activity> T fromVisit(String registrationId, int state, String entry, Class<T> type) {
        // Only id and waitOrReceived are set; the visit screen receives this model under the
        // "Action_Data" extra, and every other field keeps its default.
        MainRecycleModel model = new MainRecycleModel();
        model.id = registrationId;
        model.waitOrReceived = state;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeDoctorDetailsActivity.class);
        intent.putExtra("Action_Data", model);
        SeeDoctorDetailsActivity visit = launch(SeeDoctorDetailsActivity.class, intent);
        View root = visit.getWindow().getDecorView();
        // The menu entry may not be laid out right after launch, so the tap waits until a view
        // with this text can be found; tapping earlier would find nothing.
        await(() -> viewWithText(laidOut(root), entry) != null);
        tap(root, entry);
        // The screen the tap started comes back as the given type, so callers go on from it
        // directly.
        return next(visit, type);
    }

    /** The list row (RecyclerView child) that shows this text. */
    public static View row(View root, String text) {
        View v = viewWithText(laidOut(root), text);
        // A missing row fails here with its text in the message, before the climb below would
        // dereference null.
        assertTrue("no row " + text, v != null);
        // Climbs from the matched label to the direct child of the RecyclerView, so later taps and
        // text checks cover the whole row with its buttons. The text must sit inside a
        // RecyclerView; otherwise the climb passes the window root, whose parent is not a View,
        // and the cast throws.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static void waitFor(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // Polls rather than checking once, since rows can be bound after the screen opens; each
        // poll lays the tree out again so newly bound rows are counted.
        await(() -> texts(laidOut(root)).contains(text));
    }

    /** Opens the signing page the screen started, then closes it as the user does (back). */
    public static void closeWeb(Activity from) {
        // peek leaves the intent queued while waiting, and getNextStartedActivity then removes it,
        // so a later check of the next started screen does not see this one again.
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        // The web screen is created, resumed, then paused, stopped and destroyed in one chain,
        // which returns control to the screen that started it; nothing inside the page runs.
        Robolectric.buildActivity(CommonWebActivity.class, intent).setup().pause().stop().destroy();
        await(JobTest::settled); // the screen's reload on close is answered
    }

    /** Picks a row of a search screen the given one opened; it posts the row back and closes. */
    public static void choose(Activity from, Class<? extends Activity> type, String key, String row) {
        // The picker must be the screen that from started last; key goes into its search, and the
        // row is tapped once the results show it.
        Activity picker = next(from, type);
        search(picker, key);
        waitFor(picker, row);
        tap(picker.getWindow().getDecorView(), row);
        // A finishing picker is the only check here that the tap was accepted as the choice.
        assertTrue(picker.isFinishing());
    }

    /**
     * field is the id of a form row that holds an EditText with id edit; the row view itself is
     * not the text box.
     */
    public static void write(Activity a, int field, String text) {
        ((EditText) a.findViewById(field).findViewById(R.id.edit)).setText(text);
    }

    public static void confirm() {
        // Clicks OK on the most recently created dialog, so call it right after the action that
        // opens the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    /** Picks this option in the filter wheel shown last and confirms. */
    public static void pick(String option) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = first(root, NumberPicker.class);
        // The index in the displayed labels is used as the wheel value, which matches only when
        // the wheel's minimum is 0, as in an option wheel ranged 0 to size − 1. An option that is
        // not shown gives indexOf −1.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        // 确定 is the confirm button of the picker popup.
        tap(root, "确定");
    }

    @Test
    public void listsAllRequestsFromHomeAndFilters() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "检查申请单");
        WriteExamListActivity list = next(home, WriteExamListActivity.class);
        // Opened from home, the list shows requests of more than one registration: JC2612100001
        // and JC2612160001 both appear.
        waitFor(list, "检查单号:JC2612100001");
        View root = list.getWindow().getDecorView();
        assertTrue(texts(root).contains("检查单号:JC2612160001"));
        assertFalse(texts(root).contains("腹部彩超")); // drafts are listed with their visit only
        assertFalse(texts(row(root, "检查单号:JC2612100001")).contains("作废")); // paid: no action
        // 全部 opens the status filter. After choosing 未签章, the paid request leaves the list and the
        // unsigned one stays, so the wait ends only once the list has reloaded.
        tap(root, "全部");
        pick("未签章");
        await(() -> !texts(laidOut(root)).contains("JC2612100001"));
        assertTrue(texts(root).contains("检查单号:JC2612160001"));
    }

    @Test
    public void visitListSubmitsDraftAndSigns() {
        login(DOCTOR);
        WriteExamListActivity list = fromVisit("4003", "检查开单", WriteExamListActivity.class);
        waitFor(list, "检查单号:JC2612160001");
        View root = list.getWindow().getDecorView();
        // From visit 4003 only that visit's requests show, so the request listed from home for
        // another registration is absent.
        assertFalse(texts(root).contains("JC2612100001"));
        // The draft is found by examineRedisKey, and the same object is read again after the
        // signing page closes.
        JsonObject draft = server.store.find("exams", "examineRedisKey", "exams_MZ20261216003_16000");
        tap(row(root, "项目:腹部彩超(超声科)"), "提交");
        closeWeb(list);
        assertEquals("2", draft.get("statusCode").getAsString());
        // examNo is read only after submitting, so the list is checked against the stored record
        // as it stands after submit.
        waitFor(list, "检查单号:" + draft.get("examNo").getAsString());
    }

    @Test
    public void rowActionsFollowTheStatus() {
        JsonObject unsigned = server.store.find("exams", "examNo", "JC2612160001");
        JsonObject draft = server.store.find("exams", "examineRedisKey", "exams_MZ20261216003_16000");
        // Removed before login so the visit list loads a draft without a chief complaint, which
        // the 提交 check below depends on.
        draft.remove("mainComplaint");
        login(DOCTOR);
        WriteExamListActivity list = fromVisit("4003", "检查开单", WriteExamListActivity.class);
        waitFor(list, "检查单号:JC2612160001");
        View root = list.getWindow().getDecorView();
        // a tap opens only signed requests
        row(root, "检查单号:JC2612160001").performClick();
        assertEquals("当前检查单状态不支持查看或修改", toast());
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        // a draft without chief complaint is not submitted
        tap(row(root, "项目:腹部彩超(超声科)"), "提交");
        assertEquals("请输入主诉", toast());
        assertEquals("0", draft.get("statusCode").getAsString());
        // 签章 on an unsigned request opens the signing page
        tap(row(root, "检查单号:JC2612160001"), "签章");
        closeWeb(list);
        assertEquals("2", unsigned.get("statusCode").getAsString());
        // 作废 after confirming
        waitFor(list, "未缴费");
        tap(row(root, "检查单号:JC2612160001"), "作废");
        confirm();
        // The stored statusCode is polled until it reads "4" before the list label is checked.
        await(() -> "4".equals(unsigned.get("statusCode").getAsString()));
        waitFor(list, "已作废");
        // 删除 of a draft removes it
        tap(row(root, "项目:腹部彩超(超声科)"), "删除");
        confirm();
        await(() -> !texts(laidOut(root)).contains("腹部彩超"));
        // Deleting removes the record from the store, not only the row, so find returns null.
        assertNull(server.store.find("exams", "examineRedisKey", "exams_MZ20261216003_16000"));
    }

    @Test
    public void writesAndSavesANewRequest() {
        login(DOCTOR);
        WriteExamListActivity list = fromVisit("4003", "检查开单", WriteExamListActivity.class);
        tap(list.getWindow().getDecorView(), "新建");
        OutExamDetailActivity detail = next(list, OutExamDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        write(detail, R.id.out_exam_zhu_su, "胸闷两天");
        write(detail, R.id.out_exam_mu_di, "排除冠心病");
        // Clicking the main-diagnosis field opens the diagnosis search, which choose then takes
        // over.
        detail.findViewById(R.id.out_exam_main_outpatient).performClick();
        choose(detail, CommonSelectAndSearchActivity.class, "GXY", "高血压(简码GXY)");
        tap(root, "添加");
        choose(detail, AddExamListActivity.class, "心电", "常规心电图");
        // The added item shows with its department in brackets, as the list rows read.
        assertTrue(texts(laidOut(root)).contains("常规心电图(心电图室)"));
        tap(root, "保存");
        await(() -> toasted("保存成功"));
        assertTrue(detail.isFinishing());
        JsonObject saved = server.store.find("exams", "mainComplaint", "胸闷两天");
        // A saved request is stored with statusCode "0", the same value the unsubmitted draft
        // holds in the tests above.
        assertEquals("0", saved.get("statusCode").getAsString());
        assertEquals("排除冠心病", saved.get("examPurpose").getAsString());
        assertEquals("EX003", saved.getAsJsonArray("examItemsDTOList").get(0).getAsJsonObject().get("examItemCode").getAsString());
        // The diagnosis is looked for anywhere in the record's JSON text, not at a particular
        // field.
        assertTrue(saved.toString().contains("I10.x00"));
    }

    /** Taps row n of the attached-diagnosis list. */
    public static void attachRow(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.out_exam_attch_outpatient_recycler);
        // Layout runs first so the RecyclerView has child views; getChildAt counts only rows
        // attached now, so n is a position among shown rows, not in the adapter.
        laidOut(a.getWindow().getDecorView());
        rv.getChildAt(n).performClick();
    }

    @Test
    public void formChecksDiagnosesAndTemplates() {
        login(DOCTOR);
        WriteExamListActivity list = fromVisit("4003", "检查开单", WriteExamListActivity.class);
        tap(list.getWindow().getDecorView(), "新建");
        OutExamDetailActivity detail = next(list, OutExamDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // Save checks run in this order: chief complaint, then main diagnosis, then at least one
        // item; each message appears only once the earlier field is filled.
        tap(root, "保存");
        assertEquals("请填写主诉", toast());
        write(detail, R.id.out_exam_zhu_su, "胸痛");
        tap(root, "保存");
        assertEquals("请填写主要诊断", toast());
        detail.findViewById(R.id.out_exam_main_outpatient).performClick();
        choose(detail, CommonSelectAndSearchActivity.class, "GXY", "高血压(简码GXY)");
        tap(root, "保存");
        assertEquals("请至少添加一个项目", toast());
        tap(root, "保存模板");
        assertEquals("请至少添加一个项目", toast());
        // None of the refused saves, form or template, adds to the three stored exams.
        assertEquals(3, server.store.table("exams").size());
        // attached diagnoses: the blank row takes the pick; the same one again is refused
        attachRow(detail, 0);
        choose(detail, CommonSelectAndSearchActivity.class, "WY", "胃炎(简码WY)");
        // A second attached-diagnosis row is added, and picking the same diagnosis into it is
        // refused with a toast.
        detail.findViewById(R.id.out_exam_add_attch_outpatient).performClick();
        attachRow(detail, 1);
        choose(detail, CommonSelectAndSearchActivity.class, "WY", "胃炎(简码WY)");
        assertEquals("不能选择重复的附加诊断", toast());
        // insert a template, then save the form as a new template
        tap(root, "插入模板");
        Activity templates = next(detail, InsertModelActivity.class);
        waitFor(templates, "胸痛筛查");
        tap(row(templates.getWindow().getDecorView(), "胸痛筛查"), "插入");
        waitFor(detail, "胸部正位片(放射科)");
        // The template brings both items, since the form had none before inserting; the template
        // saved below holds two.
        assertTrue(texts(root).contains("常规心电图(心电图室)"));
        tap(root, "保存模板");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // OK with an empty name is refused with a toast, and the dialog is clicked again below
        // with a name.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请输入", toast());
        ((EditText) dialog.findViewById(R.id.edit)).setText("胸痛复查");
        dialog.findViewById(R.id.ok).performClick();
        await(() -> toasted("插入成功"));
        JsonObject t = server.store.find("templates", "templateName", "胸痛复查");
        // The new template is stored with type EXAM and both items from the form.
        assertEquals("EXAM", t.get("templateType").getAsString());
        assertEquals(2, t.getAsJsonArray("items").size());
    }

    @Test
    public void signedRequestOpensReadOnlyWithSignature() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "检查申请单");
        WriteExamListActivity list = next(home, WriteExamListActivity.class);
        waitFor(list, "检查单号:JC2612100001");
        row(list.getWindow().getDecorView(), "检查单号:JC2612160001").performClick(); // another patient's request first
        row(list.getWindow().getDecorView(), "检查单号:JC2612100001").performClick();
        // peek leaves the intent for next() below; the earlier tap on the other patient's row
        // starts nothing, so this extra can only belong to the tapped request.
        assertEquals("MZ20261210001", ((WaitDetailsNetResult) Shadows.shadowOf(list).peekNextStartedActivity().getSerializableExtra("Action_Data")).getData().getRegiNumber());
        OutExamDetailActivity detail = next(list, OutExamDetailActivity.class);
        waitFor(detail, "常规心电图(心电图室)");
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(root).contains("头晕一周"));
        // Opened for a signed request, the form has no 保存 button.
        assertNull(viewWithText(root, "保存"));
        ((TitleView) detail.findViewById(R.id.titleview)).getRightView().performClick();
        await(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        // The title bar's right button opens the signing page for this request, with type EXAM and
        // its number in the url.
        assertTrue(Shadows.shadowOf(detail).getNextStartedActivity().getStringExtra("url").contains("/sign/order?type=EXAM&no=JC2612100001"));
    }
}
