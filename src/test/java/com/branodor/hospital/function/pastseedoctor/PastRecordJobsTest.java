/*
 * Follows the past-visit pages reached from a consultation detail. These are the list of past
 * visits and consults, a past visit's prescriptions and medical record, and report lists with
 * their filter and search. It reaches them through list, open and shows from OutpatientJobsTest
 * and pick from ExamJobsTest. Lists fill in after their screens start, so each test waits for a
 * known text before reading the whole screen.
 */
package com.branodor.hospital.function.pastseedoctor;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.branodor.hospital.function.pastseedoctor.medicalrecord.MedicalRecordDetailActivity;
import com.branodor.hospital.function.pastseedoctor.pastmain.MedicalHisActivity;
import com.branodor.hospital.function.pastseedoctor.pastseedocdetail.MedicalHisDetailsActivity;
import com.branodor.hospital.function.pastseedoctor.recipedetail.PastSeeDocRecipeDetailActivity;
import com.branodor.hospital.function.pastseedoctor.recipelist.PastSeeDocRecipeListActivity;
import com.branodor.hospital.function.reporter.detail.ReportDetailActivity;
import com.branodor.hospital.function.reporter.outpatientreport.OutPatientReportActivity;
import com.branodor.hospital.function.reporter.pastseedocreport.PatientReportActivity;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;

import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;

import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.list;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.open;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.shows;
import static com.branodor.hospital.function.writetest.ExamJobsTest.pick;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Past visits and consults, a past visit's detail, current-visit reports, past-visit reports. */
public class PastRecordJobsTest extends JobTest {

    /** 既往就医 from the menu of the received visit with this number, its visits shown. */
    private MedicalHisActivity past(String regiNumber) {
        MainActivity main = list(this);
        SeeDoctorDetailsActivity detail = open(main, "门诊号：" + regiNumber);
        tap(detail.getWindow().getDecorView(), "既往就医");
        // The visit's own number showing in the past list means that list has loaded.
        MedicalHisActivity past = next(detail, MedicalHisActivity.class);
        await(() -> shows(past, regiNumber));
        return past;
    }

    @Test
    public void pastVisitsAndConsults() {
        MedicalHisActivity past = past("MZ20261125001");
        String shown = texts(laidOut(past.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("王芳\n女 28岁\nMZ20261125001\n互联网医院\n2026-11-25 14:25:12\n张伟(内科)"));
        // The still-unfinished visit is left out of the past visits.
        assertFalse(shown.contains("MZ20261216002")); // not finished
        tap(past.getWindow().getDecorView(), "咨询记录");
        await(() -> shows(past, "王芳\n女 28岁\n身份证：440103199803220022\n2026-12-01 19:40:00\n已完成"));
        // The condition-data screen is opened from a consult row.
        tap(past.getWindow().getDecorView(), "查看病历资料");
        ConditionDataActivity condition = next(past, ConditionDataActivity.class);
        await(() -> shows(condition, "皮疹，瘙痒。"));
    }

    @Test
    public void pastVisitDetail() {
        MedicalHisActivity past = past("MZ20261210001");
        tap(past.getWindow().getDecorView(), "MZ20261210001");
        MedicalHisDetailsActivity visit = next(past, MedicalHisDetailsActivity.class);
        assertTrue(shows(visit, "李明\n男 35岁\n已接诊\nMZ20261210001"));

        tap(visit.getWindow().getDecorView(), "门诊处方");
        PastSeeDocRecipeListActivity recipes = next(visit, PastSeeDocRecipeListActivity.class);
        // Both prescriptions of the visit are listed, and the first is opened to check its drug
        // and diagnosis.
        await(() -> shows(recipes, "处方单号:CF2612100002"));
        assertTrue(shows(recipes, "处方单号:CF2612100001"));
        tap(recipes.getWindow().getDecorView(), "处方单号:CF2612100001");
        PastSeeDocRecipeDetailActivity recipe = next(recipes, PastSeeDocRecipeDetailActivity.class);
        await(() -> shows(recipe, "硝苯地平控释片"));
        String shown = texts(laidOut(recipe.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("高血压"));

        // The visit detail still accepts taps after the prescription screens were started, so its
        // next menu entry is tapped directly.
        tap(visit.getWindow().getDecorView(), "门诊病历");
        MedicalRecordDetailActivity record = next(visit, MedicalRecordDetailActivity.class);
        await(() -> shows(record, "头晕一周"));
        shown = texts(laidOut(record.getWindow().getDecorView()));
        // The record shows the ID number masked.
        assertTrue(shown, shown.contains("父亲有高血压病史") && shown.contains("440102********0011") && shown.contains("建议\n一周后复诊"));
    }

    /** Picks a type in the filter of a report list (the label reads 全部 again once the list is shown). */
    private static void filter(android.app.Activity reports, String type) {
        // The list reload is not awaited here, so callers wait for the text they expect next.
        reports.findViewById(R.id.search_recycle_select).performClick();
        pick(type);
    }

    @Test
    public void currentVisitReports() {
        SeeDoctorDetailsActivity detail = open(list(this), "门诊号：MZ20261210001");
        tap(detail.getWindow().getDecorView(), "门诊报告");
        OutPatientReportActivity reports = next(detail, OutPatientReportActivity.class);
        await(() -> shows(reports, "常规心电图"));
        // Lab and exam reports are mixed when the filter is all, with the lab report listed above
        // the exam report.
        assertTrue(shows(reports, "检验\n血常规\n2026-12-10 11:30:00\n检查\n常规心电图\n2026-12-10 11:05:00"));
        filter(reports, "检验");
        await(() -> !shows(reports, "常规心电图"));
        assertTrue(shows(reports, "血常规"));
        search(reports, "心电"); // a search keeps the chosen type
        await(() -> !shows(reports, "血常规"));
        filter(reports, "全部");
        await(() -> shows(reports, "常规心电图"));
        // Searching for this word hides the exam report, which does not match it.
        search(reports, "血");
        await(() -> !shows(reports, "常规心电图"));
        tap(reports.getWindow().getDecorView(), "血常规");
        ReportDetailActivity report = next(reports, ReportDetailActivity.class);
        await(() -> shows(report, "血小板计数"));
        String shown = texts(laidOut(report.getWindow().getDecorView()));
        // The lab detail shows the item values, the specimen and the staff names.
        assertTrue(shown, shown.contains("白细胞计数\n6.2") && shown.contains("静脉血") && shown.contains("周婷"));
    }

    @Test
    public void examReportDetail() {
        SeeDoctorDetailsActivity detail = open(list(this), "门诊号：MZ20261210001");
        tap(detail.getWindow().getDecorView(), "门诊报告");
        OutPatientReportActivity reports = next(detail, OutPatientReportActivity.class);
        await(() -> shows(reports, "常规心电图"));
        tap(reports.getWindow().getDecorView(), "常规心电图");
        ReportDetailActivity report = next(reports, ReportDetailActivity.class);
        await(() -> shows(report, "窦性心律，心率78次/分，左室高电压"));
        String shown = texts(laidOut(report.getWindow().getDecorView()));
        // The exam detail shows the body part, the exam number and the advice.
        assertTrue(shown, shown.contains("部位\n心脏") && shown.contains("检查号\nJC2612100001") && shown.contains("建议结合临床，定期复查心电图"));
    }

    @Test
    public void pastVisitReports() {
        MedicalHisActivity past = past("MZ20261125001");
        tap(past.getWindow().getDecorView(), "MZ20261125001");
        MedicalHisDetailsActivity visit = next(past, MedicalHisDetailsActivity.class);
        tap(visit.getWindow().getDecorView(), "检查报告");
        PatientReportActivity reports = next(visit, PatientReportActivity.class);
        await(() -> shows(reports, "C反应蛋白"));
        assertFalse(shows(reports, "血常规")); // another patient's
        // Filtering by exam hides the only lab report, and filtering by lab brings it back.
        filter(reports, "检查");
        await(() -> !shows(reports, "C反应蛋白"));
        filter(reports, "检验");
        await(() -> shows(reports, "C反应蛋白"));
        tap(reports.getWindow().getDecorView(), "C反应蛋白");
        ReportDetailActivity report = next(reports, ReportDetailActivity.class);
        await(() -> shows(report, "12.5"));
        // The result is shown together with its reference range.
        assertTrue(shows(report, "0-10"));
    }
}
