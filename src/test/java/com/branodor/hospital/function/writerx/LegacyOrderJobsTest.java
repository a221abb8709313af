/*
 * Drives the legacy order screens end to end under Robolectric and checks both what each screen
 * shows and what ends up in the test server's store. Every screen is started with an intent object
 * passed under the "Action_Data" extra. allRecipes opens the doctor's whole prescription list,
 * newDocument opens one visit's list and taps "确定" to reach a blank writer, and diagnose fills the
 * main diagnosis through the picker screen. Each flow logs in as DOCTOR before starting a screen,
 * opens child screens with next and closes them with finished so their choice returns to the
 * parent. Server effects are read back by field lookups on collections such as recipes, templates,
 * exams and labTests.
 */
package com.branodor.hospital.function.writerx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.net.RequestFlagCache;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.writechecklist.addchecklist.AddChecklistActivity;
import com.branodor.hospital.function.writechecklist.list.CheckMainListActivity;
import com.branodor.hospital.function.writechecklist.main.WriteChecklistActivity;
import com.branodor.hospital.function.writechecklist.main.WriteChecklistIntentObj;
import com.branodor.hospital.function.writerecipe.commonmedicine.CommonMedicineActivity;
import com.branodor.hospital.function.writerecipe.medicinefrequency.MedicineFrequencyActivity;
import com.branodor.hospital.function.writerecipe.medicineway.MedicineWayActivity;
import com.branodor.hospital.function.writerecipe.resetCF.RestartCfActivity;
import com.branodor.hospital.function.writerx.addmedicine.AddMedicineActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.main.WriteRxMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The legacy order screens, each started from its intent (order list, Rx/exam/test writer, reissue, checklist). */
public class LegacyOrderJobsTest extends JobTest {

    /**
     * The screens read their input from the "Action_Data" extra, so this puts the given
     * Serializable under that key on an explicit intent for the class and hands it to launch.
     */
    static <T extends Activity> T start(Class<T> type, java.io.Serializable data) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("Action_Data", data));
    }

    /** The visit of that number as the visit screen hands it on (the registration the server stores). */
    WaitDetailsNetResult visit(String regiNumber, DiagnoseType type) {
        // The diagnose type is set on the wrapper so the receiving screen knows which kind of
        // document the visit is for.
        WaitDetailsNetResult w = new WaitDetailsNetResult().setDiagnoseType(type);
        // The data is the stored registration with that regiNumber, turned into a DataBean by
        // Gson, so the screen sees exactly what the store holds.
        w.setData(new Gson().fromJson(server.store.find("registrations", "regiNumber", regiNumber), WaitDetailsNetResult.DataBean.class));
        return w;
    }

    /** Picks the filter option of that index. */
    static void pick(Activity a, String shown, int index) {
        // Tapping the shown label opens a dialog holding a NumberPicker; setting its value and
        // confirming with "确定" chooses that option, e.g. index 1 after tapping "全部".
        tap(a.getWindow().getDecorView(), shown);
        first(dialog(), NumberPicker.class).setValue(index);
        tap(dialog(), "确定");
    }

    /** The doctor's whole prescription list. */
    CheckMainListActivity allRecipes() {
        login(DOCTOR);
        WriteChecklistIntentObj all = new WriteChecklistIntentObj(DiagnoseType.ChuFang);
        // isAllList widens the list to the logged-in doctor's prescriptions across visits, which
        // is why mainDetails stays unset here.
        all.isAllList = true;
        return start(CheckMainListActivity.class, all);
    }

    @Test
    public void orderListsFilterSearchVoidAndOpen() throws InterruptedException {
        CheckMainListActivity list = allRecipes();
        await(() -> screen(list).contains("王芳"));
        // Each row reads as name, document type, number, time, review status and a void action,
        // one per line.
        assertTrue(screen(list), screen(list).contains("处方列表") && screen(list).contains("李明\n处方\n处方单号:CF2612100002\n2026-12-10 10:18:00\n未审方\n作废"));
        // The whole list has no "确定" button; newDocument relies on the per-visit list, where it
        // does appear.
        assertFalse(screen(list).contains("确定"));
        pick(list, "全部", 1);
        drain();
        // Splitting on the number gives exactly two pieces only when it occurs once, and the other
        // number must be gone after the filter.
        assertTrue(screen(list), screen(list).split("CF2612160001").length == 2 && !screen(list).contains("CF2612100002")); // one row, once
        // Going back to option 0 of the "未签章" filter reloads the rows, hence the wait for them
        // again.
        pick(list, "未签章", 0);
        await(() -> screen(list).contains("王芳"));
        typeSearch(list, "王芳");
        await(() -> !screen(list).contains("陈刚"));
        tap(list.getWindow().getDecorView(), "处方单号:CF2611250001");
        WriteRxMainActivity readOnly = next(list, WriteRxMainActivity.class);
        await(() -> screen(readOnly).contains("阿莫西林胶囊"));
        // A row opened from the whole list shows the prescription without "提交" or "添加", so it
        // cannot be edited.
        assertFalse(screen(readOnly).contains("提交") || screen(readOnly).contains("添加"));
        typeSearch(list, "李明");
        await(() -> screen(list).contains("CF2612100002"));
        tap(list.getWindow().getDecorView(), "处方单号:CF2612100002"); // another patient's row, after 王芳's
        WriteRxMainActivity other = next(list, WriteRxMainActivity.class);
        await(() -> screen(other).contains("李明\n男 35岁") && screen(other).contains("MZ20261210001"));
        // Voiding asks for confirmation; after it the stored statusCode becomes "7" and the row
        // shows "已作废".
        tap(list.getWindow().getDecorView(), "作废");
        tap(dialog(), "确定");
        await(() -> "7".equals(server.store.find("recipes", "recipeId", "CF2612100002").get("statusCode").getAsString()));
        await(() -> screen(list).contains("已作废"));

        WriteChecklistIntentObj one = new WriteChecklistIntentObj(DiagnoseType.JianYan);
        one.mainDetails = visit("MZ20261216003", DiagnoseType.JianYan);
        // With mainDetails set, the list holds only that visit's lab orders, so the other visit's
        // JY2612100001 must not appear.
        CheckMainListActivity labs = start(CheckMainListActivity.class, one);
        await(() -> screen(labs).contains("JY2612160001"));
        assertTrue(screen(labs), screen(labs).contains("检验申请单") && !screen(labs).contains("JY2612100001"));
        tap(labs.getWindow().getDecorView(), "检验单号:JY2612160001");
        WriteRxMainActivity view = next(labs, WriteRxMainActivity.class);
        // The opened lab order keeps its diagnosis and both items in the full editable layout,
        // unlike the read-only prescription above.
        await(() -> screen(view).contains("开检验单\n清空\n保存\n急性支气管炎\n添加\n插入模板\n保存模板\n肝功能\n空腹血糖\n提交"));
    }

    /** A draft prescription is submitted from the doctor's whole list and goes on to signing. */
    @Test
    public void submitDraftFromWholeList() {
        CheckMainListActivity list = allRecipes();
        await(() -> screen(list).contains("未提交"));
        // The only draft row carries "提交"; submitting it starts another screen and moves the
        // stored statusCode to "2", the same value a prescription submitted from the writer gets.
        tap(list.getWindow().getDecorView(), "提交");
        await(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("2", server.store.find("recipes", "recipeRedisKey", "recipe_MZ20261216003_15000").get("statusCode").getAsString());
    }

    /** The list hands a rejected prescription to the reissue screen (the reissue itself: RecipeJobsTest). */
    @Test
    public void reissueRejectedPrescriptionFromList() {
        CheckMainListActivity list = allRecipes();
        await(() -> screen(list).contains("作废重开"));
        // "作废重开" on a rejected row opens the reissue screen prefilled with that prescription's
        // drug.
        tap(list.getWindow().getDecorView(), "作废重开");
        RestartCfActivity re = next(list, RestartCfActivity.class);
        await(() -> screen(re).contains("阿莫西林胶囊"));
    }

    /** Per-patient list of visit MZ20261216003 (陈刚) for the type → 确定: a new document. */
    WriteRxMainActivity newDocument(DiagnoseType type) {
        login(DOCTOR);
        WriteChecklistIntentObj one = new WriteChecklistIntentObj(type);
        one.mainDetails = visit("MZ20261216003", type);
        CheckMainListActivity list = start(CheckMainListActivity.class, one);
        await(() -> screen(list).contains("陈刚"));
        // "确定" on the per-visit list starts a new document of the list's type for that visit.
        tap(list.getWindow().getDecorView(), "确定");
        return next(list, WriteRxMainActivity.class);
    }

    /** The main diagnosis through the diagnosis picker. */
    static void diagnose(WriteRxMainActivity w, String key, String row) {
        laidOut(w.getWindow().getDecorView());
        // The diagnosis row is clicked by id, after the window is laid out, rather than by its
        // text.
        w.findViewById(R.id.main_outpatient).performClick();
        CommonSelectAndSearchActivity d = next(w, CommonSelectAndSearchActivity.class);
        typeSearch(d, key);
        await(() -> screen(d).contains(row));
        tap(d.getWindow().getDecorView(), row);
        // Finishing the picker returns the chosen row, so the writer then shows the diagnosis
        // without its short code.
        finished(d);
    }

    @Test
    public void writePrescriptionChecksTemplateAndSubmit() {
        WriteRxMainActivity w = newDocument(DiagnoseType.ChuFang);
        View root = w.getWindow().getDecorView();
        assertTrue(screen(w), screen(w).contains("开具处方\n清空\n保存\n陈刚\n男 62岁"));
        tap(root, "提交");
        // Before a diagnosis, submit, add and save each report their own missing-diagnosis
        // message.
        assertEquals("请输入主要诊断", toast());
        tap(root, "添加");
        assertEquals("请先填写主要诊断", toast());
        tap(root, "保存");
        assertEquals("请填写主要诊断", toast());
        diagnose(w, "急性", "急性上呼吸道感染(简码JXSHXDGR)");
        assertTrue(screen(w), screen(w).contains("急性上呼吸道感染"));
        tap(root, "提交");
        // With a diagnosis but no drugs, submit and save now complain about the missing
        // prescription instead.
        assertEquals("请添加至少一副处方药品", toast());
        tap(root, "保存");
        assertEquals("请添加处方信息", toast());
        tap(root, "保存模板");
        assertEquals("当前没有模版", toast());

        tap(root, "添加");
        AddMedicineActivity a = next(w, AddMedicineActivity.class);
        // The add-drug form checks the drug name before any other field.
        tap(a.getWindow().getDecorView(), "提交");
        assertEquals("请输入药品名称", toast());
        a.findViewById(R.id.select).performClick();
        CommonMedicineActivity c = next(a, CommonMedicineActivity.class);
        await(() -> screen(c).contains("布洛芬缓释胶囊"));
        tap(c.getWindow().getDecorView(), "布洛芬缓释胶囊");
        finished(c);
        type(a, R.id.num, "2");
        type(a, R.id.dosage, "0.3");
        a.findViewById(R.id.frequency_rela).performClick();
        MedicineFrequencyActivity f = next(a, MedicineFrequencyActivity.class);
        await(() -> screen(f).contains("每日两次（简码：BID）"));
        tap(f.getWindow().getDecorView(), "每日两次（简码：BID）");
        finished(f);
        tap(a.getWindow().getDecorView(), "提交");
        // With name, count, dosage and frequency filled, the next missing field it reports is the
        // route.
        assertEquals("请输入药品方式", toast());
        a.findViewById(R.id.way_rela).performClick();
        MedicineWayActivity m = next(a, MedicineWayActivity.class);
        await(() -> screen(m).contains("口服（简码：01）"));
        tap(m.getWindow().getDecorView(), "口服（简码：01）");
        finished(m);
        type(a, R.id.days, "3天");
        tap(a.getWindow().getDecorView(), "提交");
        // Days must be a plain number; "3天" is rejected until replaced with "3".
        assertEquals("用药天数输入有误", toast());
        type(a, R.id.days, "3");
        tap(a.getWindow().getDecorView(), "提交");
        tap(a.getWindow().getDecorView(), "提交"); // a second tap sends the same drug again
        // The duplicate check keeps the drug from being added twice.
        assertEquals("不可以添加重复的药品", toast());
        finished(a);
        assertTrue(screen(w), screen(w).contains("布洛芬缓释胶囊"));
        // Two pieces after the split means the drug appears exactly once in the writer.
        assertEquals(screen(w), 2, screen(w).split("布洛芬缓释胶囊").length); // listed once

        tap(root, "保存模板");
        // input answers the name prompt; the template is stored under that name with type RECIPE
        // and the chosen drug's mediCode.
        input("退热");
        await(() -> toasted("插入成功"));
        JsonObject t = server.store.find("templates", "templateName", "退热");
        assertEquals("RECIPE", t.get("templateType").getAsString());
        assertEquals("Y0002", t.getAsJsonArray("items").get(0).getAsJsonObject().get("mediCode").getAsString());

        // The count before submitting lets the new record be found as the last one for the visit.
        int before = server.store.where("recipes", "regiNumber", "MZ20261216003").size();
        tap(root, "提交");
        await(() -> Shadows.shadowOf(w).peekNextStartedActivity() != null);
        // Submitting opens CommonWebActivity and finishes the writer.
        assertEquals(CommonWebActivity.class.getName(), Shadows.shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        java.util.List<JsonObject> rs = server.store.where("recipes", "regiNumber", "MZ20261216003");
        assertEquals(before + 1, rs.size());
        JsonObject r = rs.get(rs.size() - 1);
        assertEquals("2", r.get("statusCode").getAsString());
        // The diagnosis picked earlier is stored with disease code J06.900 as the first entry.
        assertEquals("J06.900", r.getAsJsonArray("diagnoses").get(0).getAsJsonObject().get("diseaseCode").getAsString());
        assertEquals("布洛芬缓释胶囊", r.getAsJsonArray("das").get(0).getAsJsonObject().get("mediName").getAsString());
        assertTrue(w.isFinishing());
    }

    @Test
    public void writeExamAndLabTestOrders() {
        WriteRxMainActivity w = newDocument(DiagnoseType.JianCha);
        View root = w.getWindow().getDecorView();
        assertTrue(screen(w), screen(w).contains("开检查单"));
        diagnose(w, "高血压", "高血压(简码GXY)");
        tap(root, "提交");
        assertEquals("请添加至少一项检查项目", toast());
        tap(root, "添加");
        AddChecklistActivity add = next(w, AddChecklistActivity.class);
        // The search is typed only once the request flag cache is empty.
        await(() -> RequestFlagCache.getFlags().isEmpty());
        typeSearch(add, "胸部");
        await(() -> screen(add).contains("胸部正位片"));
        tap(add.getWindow().getDecorView(), "胸部正位片");
        finished(add);
        assertTrue(screen(w), screen(w).contains("胸部正位片"));
        tap(root, "提交");
        // Exam orders also require a chief complaint, and saving a template is blocked by the same
        // check.
        assertEquals("请输入主诉", toast());
        tap(root, "保存模板");
        input("胸片");
        assertEquals("请输入主诉", toast());
        // The complaint field is found by its hint text.
        edit(root, "请输入主诉").setText("胸闷3天");
        tap(root, "保存");
        await(() -> toasted("保存成功"));
        finished(w);
        JsonObject draft = server.store.find("exams", "mainComplaint", "胸闷3天");
        // Saving without submitting keeps the exam as a draft with statusCode "0", holding item
        // code EX001.
        assertEquals("0", draft.get("statusCode").getAsString());
        assertEquals("EX001", draft.getAsJsonArray("examItemsDTOList").get(0).getAsJsonObject().get("examItemCode").getAsString());

        WriteRxMainActivity lab = newDocument(DiagnoseType.JianYan);
        View lr = lab.getWindow().getDecorView();
        diagnose(lab, "急性", "急性上呼吸道感染(简码JXSHXDGR)");
        tap(lr, "插入模板");
        InsertModelActivity m = next(lab, InsertModelActivity.class);
        await(() -> screen(m).contains("血常规+肝功能"));
        tap(m.getWindow().getDecorView(), "插入");
        finished(m);
        // Inserting the template adds both of its items, in the template's order.
        await(() -> screen(lab).contains("血常规\n肝功能"));
        tap(lr, "提交");
        await(() -> Shadows.shadowOf(lab).peekNextStartedActivity() != null);
        java.util.List<JsonObject> tests = server.store.where("labTests", "clinicNo", "MZ20261216003");
        JsonObject t = tests.get(tests.size() - 1);
        assertEquals("2", t.get("statusCode").getAsString());
        // The submitted lab test has statusCode "2" and both template items.
        assertEquals(2, t.getAsJsonArray("labTestItemsDTOList").size());
    }

    @Test
    public void writeChecklistScreen() {
        login(DOCTOR);
        // This screen is started with no visit details, only the document type.
        WriteChecklistActivity w = start(WriteChecklistActivity.class, new WriteChecklistIntentObj(DiagnoseType.JianYan));
        View root = w.getWindow().getDecorView();
        assertTrue(screen(w), screen(w).contains("开检验单\n清空"));
        tap(root, "添加");
        assertEquals("请先填写主要诊断", toast());
        tap(root, "保存模板");
        assertEquals("当前没有模版", toast());
        laidOut(root);
        w.findViewById(R.id.main_outpatient).performClick();
        CommonSelectAndSearchActivity d = next(w, CommonSelectAndSearchActivity.class);
        typeSearch(d, "急性");
        await(() -> screen(d).contains("急性支气管炎(简码JXZQGY)"));
        tap(d.getWindow().getDecorView(), "急性支气管炎(简码JXZQGY)");
        finished(d);
        // The trailing newline checks the diagnosis is shown without its short code.
        assertTrue(screen(w), screen(w).contains("急性支气管炎\n"));
        tap(root, "添加");
        AddChecklistActivity add = next(w, AddChecklistActivity.class);
        await(() -> RequestFlagCache.getFlags().isEmpty());
        typeSearch(add, "血糖");
        await(() -> screen(add).contains("空腹血糖"));
        tap(add.getWindow().getDecorView(), "空腹血糖");
        finished(add);
        assertTrue(screen(w), screen(w).contains("空腹血糖"));
        tap(root, "保存模板");
        input("血糖");
        // Here the template save reports "插入成功" right away, with no wait.
        assertEquals("插入成功", toast());
        tap(root, "清空");
        // "清空" removes the added item from the screen.
        assertFalse(screen(w).contains("空腹血糖"));
    }
}
