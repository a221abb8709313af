/*
 * Exercises the outpatient record screen WriteCaseActivity, opened from visit 4003 or 4004 through
 * the shared ExamJobsTest helpers. fill writes into one record item by finding its label on the
 * screen and the edit box in the same row, and dialogText reads whatever dialog appeared last. The
 * tests cover saving a draft and then submitting and signing it, the order of the form checks, the
 * visit-time keypad, saving and inserting templates, and a signed record that is read-only and
 * links to its signature page.
 */
package com.branodor.hospital.function.writecase;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.widget.TitleView;
import com.branodor.hospital.common.activity.selectdate.SelectDateActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.branodor.hospital.function.writetest.ExamJobsTest.closeWeb;
import static com.branodor.hospital.function.writetest.ExamJobsTest.confirm;
import static com.branodor.hospital.function.writetest.ExamJobsTest.fromVisit;
import static com.branodor.hospital.function.writetest.ExamJobsTest.row;
import static com.branodor.hospital.function.writetest.ExamJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Writing, saving, submitting and viewing the outpatient medical record of a visit. */
public class CaseJobsTest extends JobTest {

    /** Types into the record item of this label. */
    static void fill(Activity a, String label, String text) {
        // The label's parent row holds the R.id.edit box for that item, so the box is found from
        // the parent; a label that is not on screen makes this chain fail.
        View tip = viewWithText(laidOut(a.getWindow().getDecorView()), label);
        ((EditText) ((View) tip.getParent()).findViewById(R.id.edit)).setText(text);
    }

    /**
     * Text of the most recently shown dialog, used to tell the save confirmation from the submit
     * confirmation.
     */
    static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void writesSavesAndSubmitsTheRecord() {
        login(DOCTOR);
        WriteCaseActivity write = fromVisit("4003", "填写病历", WriteCaseActivity.class);
        View root = write.getWindow().getDecorView();
        waitFor(write, "陈刚");
        fill(write, "主诉", "咳嗽一周");
        fill(write, "现病史", "咳嗽伴少量白痰");
        fill(write, "体格检查", "双肺呼吸音粗");
        fill(write, "初步诊断", "急性支气管炎");
        tap(root, "保存");
        // 保存 asks first, and confirming the dialog that offers 暂不提交 stores the record as a draft
        // with status 0.
        assertTrue(dialogText().contains("暂不提交"));
        confirm();
        await(() -> toasted("保存成功"));
        assertTrue(write.isFinishing());
        JsonObject r = server.store.find("medicalRecords", "clinicNo", "MZ20261216003");
        assertEquals("0", r.get("status").getAsString());
        assertEquals("咳嗽一周", r.get("mainComplaint").getAsString());
        // reopened, the draft is shown; submitting signs it
        write = fromVisit("4003", "填写病历", WriteCaseActivity.class);
        waitFor(write, "咳嗽伴少量白痰");
        tap(write.getWindow().getDecorView(), "提交");
        // Submitting warns that the record can no longer be changed. Once the signing page is
        // closed, status and caDoctorState are both expected as 1, with the diagnosis stored as
        // westernDiagnosis.
        assertTrue(dialogText().contains("提交后病历内容将无法修改"));
        confirm();
        closeWeb(write);
        assertEquals("1", r.get("status").getAsString());
        assertEquals("1", r.get("caDoctorState").getAsString());
        assertEquals("急性支气管炎", r.get("westernDiagnosis").getAsString());
    }

    @Test
    public void checksVisitTimeAndTemplates() {
        login(DOCTOR);
        WriteCaseActivity write = fromVisit("4003", "填写病历", WriteCaseActivity.class);
        View root = write.getWindow().getDecorView();
        waitFor(write, "陈刚");
        tap(root, "提交");
        // 提交, 保存 and 保存模板 all run the same ordered checks, so one field is filled between taps and
        // the next missing one is reported: 主诉, then 现病史, then 初步诊断.
        assertEquals("请输入主诉", toast());
        fill(write, "主诉", "头痛");
        tap(root, "保存");
        assertEquals("请输入现病史", toast());
        fill(write, "现病史", "头痛两天");
        tap(root, "保存模板");
        assertEquals("请输入初步诊断", toast());
        // 清空 empties the form and the visit time too
        ((TitleView) write.findViewById(R.id.titleview)).getRightText().performClick();
        fill(write, "主诉", "头痛");
        fill(write, "现病史", "头痛两天");
        fill(write, "初步诊断", "头痛");
        tap(root, "提交");
        // After 清空 the three fields are filled again, so submission now stops only at the visit
        // time that 清空 also emptied.
        assertEquals("请填写就诊时间", toast());
        // the visit time keypad and its checks
        write.findViewById(R.id.select_data_rela).performClick();
        SelectDateActivity date = next(write, SelectDateActivity.class);
        View ok = date.findViewById(R.id.ok);
        ok.performClick();
        assertEquals("请选择年", toast());
        // The six digits leave an invalid month, reported on 确定; two deletes and one more digit
        // make the month valid, so the next check asks for the day.
        for (int key : new int[]{R.id.two, R.id.zero, R.id.two, R.id.six, R.id.one, R.id.three}) {
            date.findViewById(key).performClick();
        }
        ok.performClick();
        assertEquals("请输入正确的月份", toast());
        date.findViewById(R.id.delete).performClick();
        date.findViewById(R.id.delete).performClick();
        date.findViewById(R.id.two).performClick();
        ok.performClick();
        assertEquals("请选择天", toast());
        date.findViewById(R.id.one).performClick();
        date.findViewById(R.id.six).performClick();
        ok.performClick();
        assertEquals("请选择小时", toast());
        // Hour and minute each have a key that selects that field before its digits are typed.
        date.findViewById(R.id.hour).performClick();
        date.findViewById(R.id.two).performClick();
        date.findViewById(R.id.four).performClick();
        ok.performClick();
        assertEquals("请输入正确的时间", toast()); // hours run 0-23
        date.findViewById(R.id.delete).performClick();
        date.findViewById(R.id.delete).performClick();
        date.findViewById(R.id.nine).performClick();
        ok.performClick();
        assertEquals("请选择分钟", toast());
        date.findViewById(R.id.minute).performClick();
        date.findViewById(R.id.three).performClick();
        date.findViewById(R.id.zero).performClick();
        ok.performClick();
        assertTrue(date.isFinishing());
        // The chosen time appears on the record form once the keypad closes.
        assertTrue(texts(laidOut(root)).contains("2026-12-16 09:30:00"));
        // save as template
        tap(root, "保存模板");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit)).setText("头痛初诊");
        dialog.findViewById(R.id.ok).performClick();
        // The template reaches the store asynchronously, so the test polls until it is there
        // before reading it.
        await(() -> server.store.find("templates", "templateName", "头痛初诊") != null);
        JsonObject t = server.store.find("templates", "templateName", "头痛初诊");
        assertEquals("MEDICAL", t.get("templateType").getAsString());
        assertTrue(t.get("items").toString().contains("头痛两天"));
        // insert a template into the form
        tap(root, "插入模板");
        InsertModelActivity templates = next(write, InsertModelActivity.class);
        waitFor(templates, "上呼吸道感染");
        // Inserting 上呼吸道感染 fills the form with that template's complaint and diagnosis.
        tap(row(templates.getWindow().getDecorView(), "上呼吸道感染"), "插入");
        waitFor(write, "咽痛、流涕3天");
        assertTrue(texts(root).contains("急性上呼吸道感染"));
    }

    @Test
    public void signedRecordIsReadOnlyWithSignature() {
        login(DOCTOR);
        // Opened as a received visit, 4004 shows a record already signed, with its text shown and
        // no 提交 button.
        WriteCaseActivity write = fromVisit("4004", MainRecycleModel.Type_Received, "门诊病历", WriteCaseActivity.class);
        waitFor(write, "已签章");
        View root = write.getWindow().getDecorView();
        assertTrue(texts(root).contains("血压控制欠佳，无胸痛"));
        assertNull(viewWithText(root, "提交"));
        ((TitleView) write.findViewById(R.id.titleview)).getRightView().performClick();
        await(() -> Shadows.shadowOf(write).peekNextStartedActivity() != null);
        // The started intent's url carries the type MEDICAL and the record's clinic number.
        assertTrue(Shadows.shadowOf(write).getNextStartedActivity().getStringExtra("url").contains("/sign/order?type=MEDICAL&no=MZ20261210001"));
    }
}
