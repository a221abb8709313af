/*
 * Drives the template manager end to end on Robolectric: each test logs in as DOCTOR, opens 模板管理,
 * picks a category and works in its TemplateListActivity, then checks both the screens and the
 * JSON records in server.store. openList sets the main field, which later steps reuse to read the
 * per-category counts after a list or detail screen changes something, so openList must run before
 * anything reads main. addDrug and addItem walk the picker screens that a detail form opens, and
 * ok answers the latest dialog. Case, recipe, exam and lab templates are covered: viewing,
 * validation toasts, editing, creating, saving and deleting.
 */
package com.branodor.hospital.function.templatemanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.base.dialog.LoadingDialog;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.templatemanager.casetemplatedetail.CaseTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.othertemplatedetail.OtherTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.recipetemplatedetail.RecipeTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.templatelist.TemplateListActivity;
import com.branodor.hospital.function.templatemanager.templatemain.TemplateMainActivity;
import com.branodor.hospital.function.writecheck.addproject.AddProjectListActivity;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerecipe.medicinefrequency.MedicineFrequencyActivity;
import com.branodor.hospital.function.writerecipe.medicineselect.MedicineSelectNewActivity;
import com.branodor.hospital.function.writerecipe.medicineway.MedicineWayActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.branodor.hospital.function.writetest.addexam.AddExamListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Template management. */
public class TemplateJobsTest extends JobTest {

    /**
     * Set by openList and then reused to read the category counts after edits in the list or
     * detail screens; it stays null until openList runs.
     */
    TemplateMainActivity main;

    /** Home → 模板管理 → the category of that name; its list once its first row shows. */
    TemplateListActivity openList(String category, String row) {
        // Each call starts from a fresh login, so the chain home → main → list is built anew and
        // main is overwritten.
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "模板管理");
        main = next(home, TemplateMainActivity.class);
        // The categories load asynchronously, and tapping before the label appears would find no
        // view, so the test waits first.
        await(() -> screen(main).contains(category));
        tap(main.getWindow().getDecorView(), category);
        TemplateListActivity list = next(main, TemplateListActivity.class);
        await(() -> screen(list).contains(row));
        return list;
    }

    /**
     * Presses 确定 on the dialog shown most recently, which is the delete confirmation in these
     * tests.
     */
    static void ok() {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void browseSearchDelete() {
        TemplateListActivity list = openList("病历模板", "上呼吸道感染");
        // The main screen renders one label and its count per line for each category; the deletion
        // later in this test is expected to drop the first count from 2 to 1.
        assertTrue(screen(main).contains("病历模板\n模板：2\n处方模板\n模板：2\n检查模板\n模板：1\n检验模板\n模板：1"));
        assertTrue(screen(list).contains("高血压复诊"));
        typeSearch(list, "高血压");
        // Waiting for the other row to disappear shows that the filter actually ran, because 高血压复诊
        // was already visible before the search.
        await(() -> !screen(list).contains("上呼吸道感染"));
        assertTrue(screen(list).contains("高血压复诊"));
        typeSearch(list, "无此模板");
        // A search with no match is reported by a toast, and the earlier match must also be gone
        // from the list.
        await(() -> toasted("数据为空"));
        assertFalse(screen(list).contains("高血压复诊"));
        // The empty query restores the full list, so the 删除 below acts on the first row of the
        // unfiltered list.
        typeSearch(list, "");
        await(() -> screen(list).contains("上呼吸道感染"));
        tap(list.getWindow().getDecorView(), "删除");
        ok();
        await(() -> toasted("删除成功"));
        // The deleted record is looked up by id, so the first 删除 of the full list is expected to
        // belong to record 14002.
        assertNull(server.store.find("templates", "id", "14002"));
        // The count on main refreshes after a deletion in the list without main being reopened.
        await(() -> screen(main).contains("病历模板\n模板：1"));
        assertFalse(screen(list).contains("高血压复诊"));
    }

    @Test
    public void caseTemplateViewEditCreateDelete() {
        TemplateListActivity list = openList("病历模板", "上呼吸道感染");
        tap(list.getWindow().getDecorView(), "上呼吸道感染");
        CaseTemplateDetailActivity detail = next(list, CaseTemplateDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        await(() -> screen(detail).contains("咽痛、流涕3天"));
        EditText complaint = edit(root, "请输入主诉");
        // The detail opens read-only, and its fields stay disabled until 编辑 is tapped.
        assertFalse(complaint.isEnabled());
        tap(root, "编辑");
        assertTrue(complaint.isEnabled());
        complaint.setText("咽痛5天");
        tap(root, "保存");
        // The detail is expected to close after saving, and the loading-dialog check below
        // searches every dialog shown so far rather than only the latest one.
        finished(detail);
        // the loading dialog shown while saving carried its text
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog
                && "正在保存模版...".equals(((TextView) d.findViewById(R.id.message)).getText().toString())));
        // The case text is stored in items[0].mainComplaint, so the edit is checked at that path
        // of record 14001.
        assertEquals("咽痛5天", server.store.find("templates", "id", "14001").getAsJsonArray("items").get(0).getAsJsonObject().get("mainComplaint").getAsString());

        tap(list.getWindow().getDecorView(), "新建");
        CaseTemplateDetailActivity create = next(list, CaseTemplateDetailActivity.class);
        View form = create.getWindow().getDecorView();
        // On a new case template, 编辑 is the button that submits: each tap runs the checks in order
        // (name, 主诉, 现病史, 初步诊断) and stops at the first empty field with its toast, so one field is
        // filled between taps.
        tap(form, "编辑");
        assertEquals("模板名称不能为空", toast());
        type(create, R.id.case_template_name, "胃炎");
        tap(form, "编辑");
        assertEquals("请输入主诉", toast());
        edit(form, "请输入主诉").setText("上腹痛2天");
        tap(form, "编辑");
        assertEquals("请输入现病史", toast());
        edit(form, "请输入现病史").setText("饭后加重");
        tap(form, "编辑");
        assertEquals("请输入初步诊断", toast());
        edit(form, "请输入初步诊断").setText("急性胃炎");
        tap(form, "编辑");
        // With all four fields filled, the same tap saves and closes the form.
        finished(create);
        await(() -> screen(list).contains("胃炎"));
        await(() -> screen(main).contains("病历模板\n模板：3"));
        JsonObject saved = server.store.find("templates", "templateName", "胃炎");
        // Case templates are stored with templateType MEDICAL, and the case count on main goes
        // from 2 to 3.
        assertEquals("MEDICAL", saved.get("templateType").getAsString());

        tap(list.getWindow().getDecorView(), "胃炎");
        CaseTemplateDetailActivity view = next(list, CaseTemplateDetailActivity.class);
        await(() -> screen(view).contains("上腹痛2天"));
        tap(view.getWindow().getDecorView(), "删除");
        ok();
        finished(view);
        // Deleting from the detail screen needs the dialog confirmed; the record is then gone by
        // name and the detail has closed.
        assertNull(server.store.find("templates", "templateName", "胃炎"));
    }

    /** The drug pickers from a recipe template: 添加 → drug by keyword → line form → 提交. */
    static void addDrug(android.app.Activity form, String key, String name) {
        tap(form.getWindow().getDecorView(), "添加");
        MedicineSelectNewActivity s = next(form, MedicineSelectNewActivity.class);
        // Both default drugs must be listed before searching, so that the wait below can tell a
        // filtered list from one that has not loaded yet.
        await(() -> screen(s).contains("布洛芬缓释胶囊") && screen(s).contains("阿莫西林胶囊"));
        typeSearch(s, key);
        // Waits until the chosen drug shows and the other default drug has gone, which proves the
        // keyword filter applied. For 阿莫西林胶囊 it waits for 布洛芬缓释胶囊 to leave; for any other name it
        // waits for 阿莫西林胶囊 to leave.
        await(() -> screen(s).contains(name) && !screen(s).contains(name.equals("阿莫西林胶囊") ? "布洛芬缓释胶囊" : "阿莫西林胶囊"));
        tap(s.getWindow().getDecorView(), name);
        // Picking a drug closes the picker and opens the line form from it, so the next screen is
        // looked up from s, not from form.
        finished(s);
        MedicineAddActivity a = next(s, MedicineAddActivity.class);
        type(a, R.id.num, "2");
        type(a, R.id.dosage, "1");
        a.findViewById(R.id.frequency_rela).performClick();
        MedicineFrequencyActivity f = next(a, MedicineFrequencyActivity.class);
        // Frequency and way are chosen on their own screens, and each screen closes after the tap;
        // quantity 2, dose 1 and 3 days are typed straight into the form.
        await(() -> screen(f).contains("每日两次（简码：BID）"));
        tap(f.getWindow().getDecorView(), "每日两次（简码：BID）");
        finished(f);
        a.findViewById(R.id.way_rela).performClick();
        MedicineWayActivity w = next(a, MedicineWayActivity.class);
        await(() -> screen(w).contains("口服（简码：01）"));
        tap(w.getWindow().getDecorView(), "口服（简码：01）");
        finished(w);
        type(a, R.id.days, "3");
        tap(a.getWindow().getDecorView(), "提交");
        finished(a);
    }

    @Test
    public void recipeTemplateViewEditCreate() {
        TemplateListActivity list = openList("处方模板", "感冒发热");
        tap(list.getWindow().getDecorView(), "感冒发热");
        RecipeTemplateDetailActivity detail = next(list, RecipeTemplateDetailActivity.class);
        await(() -> screen(detail).contains("复方甘草口服溶液"));
        // 添加 is hidden until 编辑 is tapped, so a read-only template cannot gain lines.
        assertFalse(screen(detail).contains("添加"));
        tap(detail.getWindow().getDecorView(), "编辑");
        addDrug(detail, "BLF", "布洛芬缓释胶囊");
        // The form refuses 布洛芬缓释胶囊 with a toast as a duplicate of a line it already holds, instead
        // of adding a line.
        assertEquals("不可以添加重复的药品", toast());
        addDrug(detail, "XBDP", "硝苯地平控释片");
        // The new line renders the typed values: quantity 2 as 2盒, dose 1 as 1.0mg/次, BID as 每日两次,
        // then 3天 and 口服. The screen text passed as the first argument is printed if the check
        // fails.
        assertTrue(screen(detail), screen(detail).contains("硝苯地平控释片\n30mg*7片  2盒\n用法:1.0mg/次    每日两次  3天    口服"));
        tap(detail.getWindow().getDecorView(), "保存");
        finished(detail);
        JsonArray items = server.store.find("templates", "id", "14003").getAsJsonArray("items");
        // Three items: the template's two lines plus 硝苯地平控释片, since the duplicate was never added.
        assertEquals(3, items.size());

        tap(list.getWindow().getDecorView(), "新建");
        RecipeTemplateDetailActivity create = next(list, RecipeTemplateDetailActivity.class);
        tap(create.getWindow().getDecorView(), "保存");
        assertEquals("当前没有模版", toast());
        // Six drugs meet a limit of five, so the first five become lines and the sixth, 辛伐他汀片, is
        // refused.
        String[][] drugs = {{"AMXL", "阿莫西林胶囊"}, {"BLF", "布洛芬缓释胶囊"}, {"XBDP", "硝苯地平控释片"}, {"AMLZ", "奥美拉唑肠溶胶囊"}, {"KLMS", "克拉霉素片"}, {"XFTT", "辛伐他汀片"}};
        for (String[] d : drugs) {
            addDrug(create, d[0], d[1]);
        }
        // Only the latest toast is read here, so this checks the sixth addition; the next line
        // confirms that it left no row.
        assertEquals("最多只可以添加5副药", toast());
        assertFalse(screen(create).contains("辛伐他汀片"));
        tap(create.getWindow().getDecorView(), "保存");
        assertEquals("模板名称不能为空", toast());
        type(create, R.id.template_name, "五联");
        tap(create.getWindow().getDecorView(), "保存");
        finished(create);
        await(() -> screen(list).contains("五联"));
        await(() -> screen(main).contains("处方模板\n模板：3"));
        assertEquals(5, server.store.find("templates", "templateName", "五联").getAsJsonArray("items").size());
        // Opens the insert-template picker directly with type Type_KJCF, to check that the new
        // recipe template is offered there once saved.
        InsertModelActivity insert = launch(InsertModelActivity.class, new android.content.Intent(list, InsertModelActivity.class)
                .putExtra("Action_Data", new InsertModelIntentObj(InsertModelIntentObj.Type_KJCF)));
        await(() -> screen(insert).contains("五联"));
    }

    /** 添加 on an exam/lab template: the picker, a search, the row of that name. */
    static void addItem(android.app.Activity form, Class<? extends android.app.Activity> picker, String key, String name) {
        tap(form.getWindow().getDecorView(), "添加");
        android.app.Activity p = next(form, picker);
        typeSearch(p, key);
        // The result loads after the search, and tapping the name before it appears would find no
        // view.
        await(() -> screen(p).contains(name));
        tap(p.getWindow().getDecorView(), name);
        finished(p);
    }

    @Test
    public void examAndLabTemplates() {
        TemplateListActivity list = openList("检查模板", "胸痛筛查");
        tap(list.getWindow().getDecorView(), "胸痛筛查");
        OtherTemplateDetailActivity detail = next(list, OtherTemplateDetailActivity.class);
        // Exam items render as the item name followed by its department in brackets, one item per
        // line.
        await(() -> screen(detail).contains("胸部正位片(放射科)\n常规心电图(心电图室)"));
        tap(detail.getWindow().getDecorView(), "编辑");
        addItem(detail, AddExamListActivity.class, "腹部", "腹部彩超");
        assertTrue(screen(detail), screen(detail).contains("腹部彩超(超声科)"));
        tap(detail.getWindow().getDecorView(), "保存");
        finished(detail);
        JsonObject exam = server.store.find("templates", "id", "14005");
        // After 腹部彩超 is added, the stored exam template holds three items and one diagnosis.
        assertEquals(3, exam.getAsJsonArray("items").size());
        assertEquals(1, exam.getAsJsonArray("diagnoses").size());

        // main is still reachable from openList, so the lab category is opened from it without
        // another login.
        tap(main.getWindow().getDecorView(), "检验模板");
        TemplateListActivity labs = next(main, TemplateListActivity.class);
        await(() -> screen(labs).contains("血常规+肝功能"));
        tap(labs.getWindow().getDecorView(), "新建");
        OtherTemplateDetailActivity create = next(labs, OtherTemplateDetailActivity.class);
        tap(create.getWindow().getDecorView(), "保存");
        // Saving an empty template reports 当前没有模版 before the name is checked; once an item has
        // been added, the name check comes next.
        assertEquals("当前没有模版", toast());
        addItem(create, AddProjectListActivity.class, "血糖", "空腹血糖");
        tap(create.getWindow().getDecorView(), "保存");
        assertEquals("模板名称不能为空", toast());
        type(create, R.id.template_name, "糖尿病筛查");
        tap(create.getWindow().getDecorView(), "保存");
        finished(create);
        await(() -> screen(labs).contains("糖尿病筛查"));
        await(() -> screen(main).contains("检验模板\n模板：2"));
        JsonObject lab = server.store.find("templates", "templateName", "糖尿病筛查");
        assertEquals("TEST", lab.get("templateType").getAsString());
        // Lab templates are stored with templateType TEST, and the picked item keeps its code
        // LB004 in items[0].itemCode.
        assertEquals("LB004", lab.getAsJsonArray("items").get(0).getAsJsonObject().get("itemCode").getAsString());

        tap(labs.getWindow().getDecorView(), "糖尿病筛查");
        OtherTemplateDetailActivity view = next(labs, OtherTemplateDetailActivity.class);
        await(() -> screen(view).contains("空腹血糖(检验科)"));
        tap(view.getWindow().getDecorView(), "删除");
        ok();
        finished(view);
        // Deleting the new lab template brings the lab count back from 2 to 1.
        await(() -> screen(main).contains("检验模板\n模板：1"));
    }
}
