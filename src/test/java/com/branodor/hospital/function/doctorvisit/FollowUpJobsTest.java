/*
 * Drives the follow-up screens reached from a received visit in the online outpatient list and
 * checks the rows the fake server stores. record opens the follow-up record through the outpatient
 * main screen and waits for a status text. templates builds on it to open the notice or
 * questionnaire template list. Sends are checked at index 1 of the registration's rows because one
 * row for it already exists, as the final test's count of two after a single send shows.
 */
package com.branodor.hospital.function.doctorvisit;

import android.support.v7.widget.RecyclerView;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.widget.TitleView;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.function.doctorvisit.followquestionrecord.FollowQuestionRecordActivity;
import com.branodor.hospital.function.doctorvisit.follownotify.FollowNotificationActivity;
import com.branodor.hospital.function.doctorvisit.followrecord.FollowRecordActivity;
import com.branodor.hospital.function.doctorvisit.followtemplate.FollowTemplateActivity;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;

import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.confirm;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.list;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A received visit's follow-up record, notices, questionnaires and their history. */
public class FollowUpJobsTest extends JobTest {

    /** The follow-up record of the first received visit (李明, MZ20261210001). */
    private DoctorFollowUpActivity record() {
        // The default waits for the signed status, which the seeded medical record carries unless
        // a test changes it first.
        return record("已签章");
    }

    private DoctorFollowUpActivity record(String status) {
        MainActivity main = list(this);
        tap(main.getWindow().getDecorView(), "随访");
        DoctorFollowUpActivity record = next(main, DoctorFollowUpActivity.class);
        // Waiting on the status text ensures the record has loaded before callers read or tap it.
        await(() -> shows(record, status));
        return record;
    }

    @Test
    public void followUpRecord() {
        DoctorFollowUpActivity record = record();
        String shown = texts(laidOut(record.getWindow().getDecorView()));
        // The exact newline-joined sequence checks the order in which the fields are laid out, not
        // just that each is present.
        assertTrue(shown, shown.contains("李明\nMZ20261210001\n已签章\n男 35岁\n440102********0011\n2026-12-10\n主诉\n头晕一周")
                && shown.contains("建议\n一周后复诊\n初步诊断\n高血压"));
        // The chief-complaint field is disabled, so the record cannot be edited here.
        assertFalse(viewWithText(record.getWindow().getDecorView(), "头晕一周").isEnabled()); // read-only
        ((TitleView) record.findViewById(R.id.titleview)).getRightView().performClick();
        // The right title view is clicked first; the wait holds until that click has actually
        // queued an activity to start.
        await(() -> org.robolectric.Shadows.shadowOf(record).peekNextStartedActivity() != null);
        CommonWebActivity web = next(record, CommonWebActivity.class);
        assertEquals("病历签章", web.getIntent().getStringExtra("title"));
        // The signing page URL must carry the clinic number as its no parameter, with type
        // MEDICAL.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/sign/order?type=MEDICAL&no=MZ20261210001"));
    }

    /** The template list a button of the record opens, its rows shown. */
    private FollowTemplateActivity templates(String button, String row) {
        DoctorFollowUpActivity record = record();
        tap(record.getWindow().getDecorView(), button);
        FollowTemplateActivity templates = next(record, FollowTemplateActivity.class);
        await(() -> shows(templates, row));
        return templates;
    }

    @Test
    public void sendNotification() {
        // The 20 rows inserted here join 3 seeded notice templates, giving 23.
        for (int n = 4; n <= 23; n++) { // 23 notice templates: the list loads 10 a page
            JsonObject t = new JsonObject();
            t.addProperty("title", "通知模板" + n);
            server.store.insert("followNotifyTemplates", "id", t);
        }
        FollowTemplateActivity templates = templates("随访通知", "用药提醒");
        // The notice list holds only notice templates, so the questionnaire title must be absent.
        assertTrue(shows(templates, "复诊提醒") && shows(templates, "检查提醒") && !shows(templates, "就诊满意度调查"));
        // clearing the search box brings in the next page: rows 11-20, each once
        typeSearch(templates, "");
        RecyclerView rows = first(templates.getWindow().getDecorView(), RecyclerView.class);
        // More than 10 rows means the second page arrived; scrolling to position 19 lays out row
        // 20 so its text can be found.
        await(() -> settled() && rows.getAdapter().getItemCount() > 10);
        rows.scrollToPosition(19);
        // Exactly 20 rows proves the third page was not fetched and no row was added twice.
        assertTrue(screen(templates), rows.getAdapter().getItemCount() == 20 && shows(templates, "通知模板20"));
        search(templates, "检查");
        // The non-matching row disappearing shows that the filtered result replaced the list.
        await(() -> !shows(templates, "用药提醒"));
        assertTrue(shows(templates, "检查提醒"));
        tap(templates.getWindow().getDecorView(), "检查提醒");
        FollowNotificationActivity notify = next(templates, FollowNotificationActivity.class);
        await(() -> shows(notify, "请于空腹状态下到院完成复查项目，并携带既往检查报告。"));
        assertTrue(shows(notify, "就诊日期： 2026-12-10"));
        // The typed text replaces the template's default wording, and it is this typed text that
        // the store must hold as content.
        type(notify, R.id.notify_detail, "请于12月20日空腹到院复查血压。");
        notify.findViewById(R.id.submit_notify).performClick();
        await(notify::isFinishing);
        assertTrue(toasted("通知发送成功"));
        JsonObject sent = server.store.where("followNotices", "registrationId", "4004").get(1);
        assertEquals("9203", sent.get("templateId").getAsString());
        assertEquals("请于12月20日空腹到院复查血压。", sent.get("content").getAsString());

        // The notice record lists it, newest first and not yet read
        tap(templates.getWindow().getDecorView(), "随访记录");
        FollowRecordActivity records = next(templates, FollowRecordActivity.class);
        // A fresh notice shows as unread, listed above the older one that has been viewed.
        await(() -> shows(records, "请于12月20日空腹到院复查血压。\n未读"));
        assertTrue(shows(records, "您好，请于12月17日上午到院复诊。\n已查看"));
    }

    @Test
    public void sendQuestionnaire() {
        FollowTemplateActivity templates = templates("问卷调查", "就诊满意度调查");
        // The questionnaire list holds only questionnaires, so the notice template is absent.
        assertFalse(shows(templates, "用药提醒"));
        tap(templates.getWindow().getDecorView(), "就诊满意度调查");
        confirm("点击确定以后患者将会收到随访问卷");
        await(() -> toasted("问卷发送成功"));
        JsonObject sent = server.store.where("followSurveys", "registrationId", "4004").get(1);
        assertEquals("9302", sent.get("surveyQuestionId").getAsString());
        // readStatus "0" marks the questionnaire as not yet read by the patient.
        assertEquals("0", sent.get("readStatus").getAsString());

        // The questionnaire record; a row opens its page
        tap(templates.getWindow().getDecorView(), "随访记录");
        FollowQuestionRecordActivity records = next(templates, FollowQuestionRecordActivity.class);
        await(() -> shows(records, "就诊满意度调查"));
        String shown = texts(laidOut(records.getWindow().getDecorView()));
        // The record must show both unfilled and filled questionnaires.
        assertTrue(shown, shown.contains("就诊满意度调查\n") && shown.contains("未填写") && shown.contains("已填写"));
        tap(records.getWindow().getDecorView(), "高血压患者随访问卷");
        CommonWebActivity web = next(records, CommonWebActivity.class);
        assertEquals("问卷详情", web.getIntent().getStringExtra("title"));
        // The page opens on the tapped row's noticeSurveyId.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/api/auditSign/noticeSurveyViewHtml?hospitalId=YOUR_HOSPITAL_ID&noticeSurveyId=9501"));
    }

    @Test
    public void unsignedRecordAndCancelledQuestionnaire() {
        // Setting caDoctorState to "0" makes the record show as unsigned, which record then waits
        // for.
        server.store.find("medicalRecords", "clinicNo", "MZ20261210001").addProperty("caDoctorState", "0");
        DoctorFollowUpActivity record = record("未签章");
        // An unsigned record gives the title no right-hand child, so there is no signing entry.
        assertEquals(0, ((TitleView) record.findViewById(R.id.titleview)).getRightView().getChildCount());
        assertFalse(shows(record, "月经史")); // a man's record has no menstrual history

        tap(record.getWindow().getDecorView(), "问卷调查");
        FollowTemplateActivity templates = next(record, FollowTemplateActivity.class);
        await(() -> shows(templates, "就诊满意度调查"));
        tap(templates.getWindow().getDecorView(), "就诊满意度调查");
        // The first confirm dialog is cancelled, so nothing should be sent for that tap.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        tap(templates.getWindow().getDecorView(), "就诊满意度调查");
        confirm("点击确定以后患者将会收到随访问卷");
        await(() -> toasted("问卷发送成功"));
        assertEquals(2, server.store.where("followSurveys", "registrationId", "4004").size()); // the cancelled one was not sent
    }
}
