/*
 * Exercises the prescription screens: WriteRecipeListActivity opened from home or from visit 4003,
 * WriteRecipeActivity for a new prescription, MedicineAddActivity for one drug line,
 * RestartCfActivity for reissuing, and the template and diagnosis pickers. Small helpers chain
 * these screens. diagnose posts a diagnosis, drug and line build a medicine line, addLine joins
 * them with fixed values, and signed reads the signing page a screen starts. Results are checked
 * both in the screen text and in the recipes and templates records of server.store, through
 * recipe, status and recipesOf; statusCode values are compared as strings.
 */
package com.branodor.hospital.function.writerecipe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.branodor.hospital.function.writerecipe.addmedicine.MedicineAddActivity;
import com.branodor.hospital.function.writerecipe.medicinefrequency.MedicineFrequencyActivity;
import com.branodor.hospital.function.writerecipe.medicineselect.MedicineSelectNewActivity;
import com.branodor.hospital.function.writerecipe.medicineway.MedicineWayActivity;
import com.branodor.hospital.function.writerecipe.recipelist.WriteRecipeListActivity;
import com.branodor.hospital.function.writerecipe.resetCF.RestartCfActivity;
import com.branodor.hospital.function.writerecipe.writerecipe.WriteRecipeActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Prescription list, writing and signing, medicine lines, reissue, templates in forms, diagnosis picker. */
public class RecipeJobsTest extends JobTest {

    /**
     * Taps the view showing this text in the activity's decor view, a shorthand used throughout
     * this file.
     */
    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Answers the latest dialog, which must show the given text, with the button labelled answer. */
    static void answer(String shows, String answer) {
        // The dialog text is passed as the failure message, so a wrong dialog prints what it
        // actually showed.
        assertTrue(texts(dialog()), texts(dialog()).contains(shows));
        tap(dialog(), answer);
    }

    /**
     * The laid-out view of the dialog still showing that shows this text, or null. Not simply the
     * latest dialog: a search the diagnosis or drug picker had scheduled before it closed can open
     * its loading dialog after this one.
     */
    static View showing(String text) {
        // Walks every dialog shown so far and skips any that is no longer showing; the first match
        // in shown order is returned.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(laidOut(d.getWindow().getDecorView())).contains(text)) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Picks option index of the status picker. */
    static void pick(Activity a, String shown, int index) {
        tap(a, shown);
        // Sets the NumberPicker to the given index directly, and 确定 then applies the choice.
        first(dialog(), NumberPicker.class).setValue(index);
        tap(dialog(), "确定");
    }

    JsonObject recipe(String recipeId) {
        return server.store.find("recipes", "recipeId", recipeId);
    }

    String status(String recipeId) {
        // Looks the record up twice, and a recipeId with no record gives null instead of throwing.
        return recipe(recipeId) == null ? null : recipe(recipeId).get("statusCode").getAsString();
    }

    List<JsonObject> recipesOf(String regiNumber) {
        // All records of one registration number, used to count prescriptions around a blocked
        // submission and to find a saved draft.
        return server.store.where("recipes", "regiNumber", regiNumber);
    }

    WriteRecipeListActivity homeList() {
        HomeActivity home = login(DOCTOR);
        tap(home, "电子处方");
        WriteRecipeListActivity list = next(home, WriteRecipeListActivity.class);
        // Every test that starts here waits for this row before it reads or taps the list.
        await(() -> screen(list).contains("CF2611250001"));
        return list;
    }

    /** A new prescription for visit 4003 (MZ20261216003): visit screen 开具处方 → list → 新建. */
    WriteRecipeActivity newRecipe() {
        login(DOCTOR);
        // The model carries only the visit id 4003 when it is passed to the visit screen.
        MainRecycleModel m = new MainRecycleModel();
        m.id = "4003";
        SeeDoctorDetailsActivity see = launch(SeeDoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeeDoctorDetailsActivity.class).putExtra("Action_Data", m));
        await(() -> screen(see).contains("开具处方"));
        tap(see, "开具处方");
        WriteRecipeListActivity list = next(see, WriteRecipeListActivity.class);
        await(() -> screen(list).contains("CF2612160001"));
        // The visit's list holds only its own prescriptions: another visit's CF2612100001 is
        // absent and a 未提交 draft is present.
        assertTrue(screen(list), !screen(list).contains("CF2612100001") && screen(list).contains("未提交"));
        tap(list, "新建");
        return next(list, WriteRecipeActivity.class);
    }

    /** The diagnosis picker the view id opens; posts the row of that text back. */
    static void diagnose(Activity form, int id, String key, String row) {
        form.findViewById(id).performClick();
        CommonSelectAndSearchActivity d = next(form, CommonSelectAndSearchActivity.class);
        search(d, key);
        // The result loads after the query, so the row is waited for before it is tapped.
        await(() -> screen(d).contains(row));
        tap(d, row);
        // Tapping a row posts it back and finishes the picker straight away.
        assertTrue(d.isFinishing());
    }

    /** Picks a drug by keyword and opens its line form. */
    static MedicineAddActivity drug(Activity form, int addId, String key, String name) {
        form.findViewById(addId).performClick();
        MedicineSelectNewActivity s = next(form, MedicineSelectNewActivity.class);
        // The unfiltered list must appear first. The search then has to narrow the results to
        // exactly one row, so that tapping by name cannot hit another drug.
        await(() -> screen(s).contains("布洛芬缓释胶囊"));
        search(s, key);
        await(() -> ((MRecycleView<?>) s.findViewById(R.id.search_recycle_list)).getDataList().size() == 1);
        tap(s, name);
        // The line form opens from the picker s, so next looks there rather than on form.
        return next(s, MedicineAddActivity.class);
    }

    /** Fills a line form (frequency and way through their pickers) and submits it. */
    static void line(MedicineAddActivity a, String num, String dose, String freq, String way, String days) {
        // Quantity and dose are typed before frequency and way are picked, each on its own screen;
        // days come last, then 提交.
        type(a, R.id.num, num);
        type(a, R.id.dosage, dose);
        a.findViewById(R.id.frequency_rela).performClick();
        MedicineFrequencyActivity f = next(a, MedicineFrequencyActivity.class);
        await(() -> screen(f).contains(freq));
        tap(f, freq);
        a.findViewById(R.id.way_rela).performClick();
        MedicineWayActivity w = next(a, MedicineWayActivity.class);
        await(() -> screen(w).contains(way));
        tap(w, way);
        type(a, R.id.days, days);
        tap(a, "提交");
    }

    static void addLine(Activity form, int addId, String key, String name, String dose) {
        // Every addLine line has quantity 1, twice daily, by mouth, for 3 days; only the drug and
        // the dose vary.
        line(drug(form, addId, key, name), "1", dose, "每日两次（简码：BID）", "口服（简码：01）", "3");
    }

    /** The signing page the screen opened after commit. */
    static String signed(Activity a) {
        // The signing page starts asynchronously, so the test polls until an intent is queued and
        // then removes it from the queue, checking it is CommonWebActivity titled 签章.
        await(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent web = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("签章", web.getStringExtra("title"));
        // Callers take the recipe number after no= in this url to find the stored record.
        return web.getStringExtra("url");
    }

    @Test
    public void listAllFilterAndSearch() throws InterruptedException {
        WriteRecipeListActivity list = homeList();
        String all = screen(list);
        // One screen holds rows of several statuses with their actions: a draft offers 提交 and 删除,
        // an unsigned recipe 签章 and 删除, and others 作废, 开具医生 or 作废重开. The home list has no 新建.
        assertTrue(all, all.contains("未提交\n提交\n删除") && all.contains("CF2612160001\n2026-12-16 08:50:00\n未签章\n签章\n删除")
                && all.contains("未审方\n作废") && all.contains("已发药\n开具医生") && all.contains("审方不通过\n作废重开") && !all.contains("新建"));
        // Option 6 of the status picker is applied, and drain runs before the screen is read.
        pick(list, "全部", 6);
        drain();
        // Splitting on the number gives two pieces only when it occurs exactly once and not at the
        // end, for example one occurrence in the middle splits into the text before it and the
        // text after it.
        assertTrue(screen(list), screen(list).split("CF2611250001").length == 2 && !screen(list).contains("未签章")); // one row, once
        pick(list, "审方不通过", 0);
        await(() -> screen(list).contains("CF2612100001"));
        // The search runs within the 审方不通过 filter; waiting for CF2611250001 to leave shows that
        // the query applied.
        search(list, "CF2612100002");
        await(() -> !screen(list).contains("CF2611250001"));
        assertTrue(screen(list), screen(list).contains("处方单号:CF2612100002") && !screen(list).contains("CF2612100001"));
        // a signed recipe opens read-only; its signature icon shows the signed page
        tap(list, "李明");
        WriteRecipeActivity form = next(list, WriteRecipeActivity.class);
        await(() -> screen(form).contains("奥美拉唑肠溶胶囊"));
        // A signed recipe offers no 开方, and tapping custom_container starts its signing page
        // titled 处方签章.
        assertTrue(screen(form), screen(form).contains("胃炎") && !screen(form).contains("开方"));
        form.findViewById(R.id.custom_container).performClick();
        await(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent web = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals("处方签章", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("no=CF2612100002"));
    }

    @Test
    public void rowActionsByStatus() {
        WriteRecipeListActivity list = homeList();
        tap(list, "作废");
        // The first 作废 belongs to CF2612100002, whose record ends with statusCode 7 while its row
        // reads 已作废.
        answer("您确定要作废该单？", "确定");
        await(() -> "7".equals(status("CF2612100002")) && screen(list).contains("已作废"));
        tap(list, "删除");
        // Deleting the draft uses the same confirmation text as voiding; the record found by
        // recipeRedisKey is removed and the 未提交 row disappears.
        answer("您确定要作废该单？", "确定");
        await(() -> server.store.find("recipes", "recipeRedisKey", "recipe_MZ20261216003_15000") == null && !screen(list).contains("未提交"));
        tap(list, "签章");
        // 签章 on the unsigned row opens the signing page for CF2612160001, and its status becomes
        // 2.
        assertTrue(signed(list).endsWith("/sign/order?type=RECIPE&no=CF2612160001"));
        assertEquals("2", status("CF2612160001"));
        // 作废重开 depends on the recipe_status preference: with 0 it shows the no-permission toast
        // and starts nothing, with 1 it opens RestartCfActivity.
        PreferenceHelper.getInstance("PREFERENCE_HYKD").putString2("recipe_status", "0").commit();
        tap(list, "作废重开");
        assertEquals("您没有开方权限，请联系医务科！", toast());
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        PreferenceHelper.getInstance("PREFERENCE_HYKD").putString2("recipe_status", "1").commit();
        tap(list, "作废重开");
        next(list, RestartCfActivity.class);
    }

    @Test
    public void submitDraftFromList() {
        WriteRecipeListActivity list = homeList();
        tap(list, "提交");
        // The draft has no recipe number until it is submitted, so it is found by recipeRedisKey;
        // the signing url ends with the number it was then given.
        String url = signed(list);
        JsonObject r = server.store.find("recipes", "recipeRedisKey", "recipe_MZ20261216003_15000");
        assertEquals("2", r.get("statusCode").getAsString());
        assertTrue(url.endsWith("no=" + r.get("recipeId").getAsString()));
    }

    @Test
    public void writeNewPrescriptionAndSign() {
        WriteRecipeActivity form = newRecipe();
        assertTrue(screen(form), screen(form).contains("陈刚") && screen(form).contains("MZ20261216003"));
        diagnose(form, R.id.write_recipe_main_outpatient, "GXY", "高血压(简码GXY)");
        // The main diagnosis shows as its bare name, without the code suffix, followed by a line
        // break.
        assertTrue(screen(form), screen(form).contains("高血压\n"));
        MedicineAddActivity a = drug(form, R.id.write_recipe_add_medicine, "AMXL", "阿莫西林胶囊");
        // The line form shows the picked drug's spec 0.25g*24粒 before anything is typed.
        assertTrue(screen(a), screen(a).contains("0.25g*24粒"));
        line(a, "2", "0.5", "每日三次（简码：TID）", "口服（简码：01）", "5");
        assertTrue(a.isFinishing());
        // Quantity 2 reads 2盒, dose 0.5 reads 0.5g/次 in the drug's unit, and TID reads 每日三次.
        assertTrue(screen(form), screen(form).contains("阿莫西林胶囊\n0.25g*24粒  2盒\n用法:0.5g/次    每日三次  5天    口服"));
        tap(form, "开方");
        String url = signed(form);
        assertTrue(form.isFinishing());
        // The recipe number is the text after no=, found at the index of no= plus 3.
        JsonObject r = recipe(url.substring(url.indexOf("no=") + 3));
        assertEquals("2", r.get("statusCode").getAsString());
        assertEquals("MZ20261216003", r.get("regiNumber").getAsString());
        // The line is stored in das with drug code Y0001 and frequency code TID, and the diagnosis
        // name in diagnoses[0].
        JsonObject d = r.getAsJsonArray("das").get(0).getAsJsonObject();
        assertEquals("Y0001", d.get("mediCode").getAsString());
        assertEquals("TID", d.get("freqCode").getAsString());
        assertEquals("高血压", r.getAsJsonArray("diagnoses").get(0).getAsJsonObject().get("diseaseName").getAsString());
    }

    @Test
    public void formChecksDraftAndTemplate() {
        WriteRecipeActivity form = newRecipe();
        // Each button checks in a fixed order. 开方, 新增药品 and 保存 first require the main diagnosis;
        // after that, 开方 requires a drug, 保存 requires prescription content, and 保存为模板 requires at
        // least one drug.
        tap(form, "开方");
        assertEquals("请输入主要诊断", toast());
        tap(form, "新增药品");
        assertEquals("请先填写主要诊断", toast());
        tap(form, "保存");
        assertEquals("请填写主要诊断", toast());
        diagnose(form, R.id.write_recipe_main_outpatient, "头痛", "头痛(简码TT)");
        tap(form, "开方");
        assertEquals("请添加至少一副处方药品", toast());
        tap(form, "保存");
        assertEquals("请添加处方信息", toast());
        tap(form, "保存为模板");
        assertEquals("请至少添加一种药品", toast());
        addLine(form, R.id.write_recipe_add_medicine, "BLF", "布洛芬缓释胶囊", "0.3");
        // The repeated drug is refused, so five distinct drugs become lines and the seventh
        // addLine, a sixth distinct drug, meets the five-line limit.
        addLine(form, R.id.write_recipe_add_medicine, "BLF", "布洛芬缓释胶囊", "0.3");
        assertEquals("不可以添加重复的药品", toast());
        addLine(form, R.id.write_recipe_add_medicine, "Y0003", "硝苯地平控释片", "30");
        addLine(form, R.id.write_recipe_add_medicine, "Y0004", "奥美拉唑肠溶胶囊", "20");
        addLine(form, R.id.write_recipe_add_medicine, "Y0006", "辛伐他汀片", "20");
        addLine(form, R.id.write_recipe_add_medicine, "Y0007", "复方甘草口服溶液", "10");
        addLine(form, R.id.write_recipe_add_medicine, "Y0001", "阿莫西林胶囊", "0.5");
        assertEquals("最多只可以添加5副药", toast());
        tap(form, "保存为模板");
        // The name dialog reads 存为模版. Pressing 确定 with an empty name shows 请输入, and the same
        // dialog then takes the name.
        answer("存为模版", "确定");
        assertEquals("请输入", toast());
        ((EditText) dialog().findViewById(R.id.edit)).setText("头痛五味");
        tap(dialog(), "确定");
        await(() -> toasted("插入成功"));
        JsonObject t = server.store.find("templates", "templateName", "头痛五味");
        assertEquals("RECIPE", t.get("templateType").getAsString());
        assertEquals(5, t.getAsJsonArray("items").size());
        tap(form, "保存");
        await(() -> toasted("保存成功"));
        assertTrue(form.isFinishing());
        // The draft is picked out as this visit's record with five lines, because the visit also
        // holds other prescriptions.
        JsonObject draft = recipesOf("MZ20261216003").stream().filter(r -> r.getAsJsonArray("das").size() == 5).findFirst().get();
        assertEquals("0", draft.get("statusCode").getAsString());
        assertEquals("头痛", draft.getAsJsonArray("diagnoses").get(0).getAsJsonObject().get("diseaseName").getAsString());
    }

    @Test
    public void rationalUseWarningAndBlock() {
        WriteRecipeActivity form = newRecipe();
        diagnose(form, R.id.write_recipe_main_outpatient, "WY", "胃炎(简码WY)");
        addLine(form, R.id.write_recipe_add_medicine, "KLMS", "克拉霉素片", "0.25");
        addLine(form, R.id.write_recipe_add_medicine, "XFTT", "辛伐他汀片", "20");
        // Counting before 开方 lets the test show that cancelling the blocking dialog stored
        // nothing.
        int before = recipesOf("MZ20261216003").size();
        tap(form, "开方");
        // The blocking dialog for 配伍禁忌 offers 取消 but no 确定.
        await(() -> showing("配伍禁忌") != null);
        View blocked = showing("配伍禁忌");
        assertTrue(texts(blocked), !texts(blocked).contains("确定"));
        tap(blocked, "取消");
        assertEquals(before, recipesOf("MZ20261216003").size());
        // remove 克拉霉素 (first line's close icon), raise 辛伐他汀 above its max dose by editing its line
        laidOut(form.getWindow().getDecorView()).findViewById(R.id.write_recipe_medicine_recycler).findViewById(com.netease.nim.uikit.R.id.close).performClick();
        assertTrue(screen(form), !screen(form).contains("克拉霉素片"));
        // A line is opened for editing by tapping its full rendered text, and its dose appears as
        // 20.0.
        tap(form, "辛伐他汀片\n20mg*7片  1盒\n用法:20.0mg/次    每日两次  3天    口服\n");
        MedicineAddActivity edit = next(form, MedicineAddActivity.class);
        assertEquals("20.0", ((EditText) edit.findViewById(R.id.dosage)).getText().toString());
        type(edit, R.id.dosage, "50");
        tap(edit, "提交");
        // The raised dose brings a warning instead of a block, and 强制提交 goes on to signing.
        tap(form, "开方");
        await(() -> showing("用药警示") != null);
        View warning = showing("用药警示");
        assertTrue(texts(warning), texts(warning).contains("超过最大单次剂量"));
        tap(warning, "强制提交");
        String url = signed(form);
        JsonObject r = recipe(url.substring(url.indexOf("no=") + 3));
        // Only 辛伐他汀片 remains, stored with eachQuantity 50.
        assertEquals(1, r.getAsJsonArray("das").size());
        assertEquals(50, r.getAsJsonArray("das").get(0).getAsJsonObject().get("eachQuantity").getAsDouble(), 0);
    }

    @Test
    public void lineFormChecks() {
        WriteRecipeActivity form = newRecipe();
        diagnose(form, R.id.write_recipe_main_outpatient, "GXY", "高血压(简码GXY)");
        MedicineAddActivity a = drug(form, R.id.write_recipe_add_medicine, "AMLZ", "奥美拉唑肠溶胶囊");
        // 选择药品 swaps the drug through the picker in edit mode
        tap(a, "选择药品");
        MedicineSelectNewActivity s = next(a, MedicineSelectNewActivity.class);
        await(() -> screen(s).contains("布洛芬缓释胶囊"));
        search(s, "XBDP");
        await(() -> !screen(s).contains("布洛芬缓释胶囊"));
        tap(s, "硝苯地平控释片");
        // The swap replaces both the drug and its spec on the same line form.
        assertTrue(screen(a), screen(a).contains("硝苯地平控释片\n30mg*7片") && !screen(a).contains("奥美拉唑"));
        tap(a, "提交");
        assertEquals("请输入药品数量", toast());
        // Missing fields are reported in order, and typing 0 fills a field for this pass so the
        // next field is asked for. Days are also checked by value: 0 days gives 用药天数输入有误.
        type(a, R.id.num, "0");
        tap(a, "提交");
        assertEquals("请输入每次用量", toast());
        type(a, R.id.dosage, "0");
        tap(a, "提交");
        assertEquals("请输入药品频次", toast());
        a.findViewById(R.id.frequency_rela).performClick();
        MedicineFrequencyActivity f = next(a, MedicineFrequencyActivity.class);
        await(() -> screen(f).contains("每日一次（简码：QD）"));
        tap(f, "每日一次（简码：QD）");
        tap(a, "提交");
        assertEquals("请输入药品方式", toast());
        a.findViewById(R.id.way_rela).performClick();
        MedicineWayActivity w = next(a, MedicineWayActivity.class);
        await(() -> screen(w).contains("口服（简码：01）"));
        tap(w, "口服（简码：01）");
        tap(a, "提交");
        assertEquals("请输入用药天数", toast());
        type(a, R.id.days, "0");
        tap(a, "提交");
        assertEquals("用药天数输入有误", toast());
        type(a, R.id.days, "7");
        tap(a, "提交");
        // Once the days are valid, the zero quantity and then the zero dose are rejected, so 0
        // only got past the empty-field check.
        assertEquals("请输入药品数量", toast());
        type(a, R.id.num, "1");
        tap(a, "提交");
        assertEquals("请输入每次用量", toast());
        type(a, R.id.dosage, "30");
        tap(a, "提交");
        assertTrue(a.isFinishing());
        // After the line form closes, the form shows quantity 1 as 1盒, dose 30 as 30.0mg/次, 每日一次,
        // 7天 and 口服.
        assertTrue(screen(form), screen(form).contains("硝苯地平控释片\n30mg*7片  1盒\n用法:30.0mg/次    每日一次  7天    口服"));
    }

    @Test
    public void reissueRejectedPrescription() {
        WriteRecipeListActivity list = homeList();
        tap(list, "处方单号:CF2612100002"); // another patient's recipe first
        // getNextStartedActivity removes the intent this tap queued, so the peek below sees the
        // one that 作废重开 starts.
        Shadows.shadowOf(list).getNextStartedActivity();
        tap(list, "作废重开");
        // The reissue screen receives the rejected recipe's registration number in Action_Data.
        assertEquals("MZ20261125001", ((WaitDetailsNetResult) Shadows.shadowOf(list).peekNextStartedActivity().getSerializableExtra("Action_Data")).getData().getRegiNumber());
        RestartCfActivity re = next(list, RestartCfActivity.class);
        await(() -> screen(re).contains("阿莫西林胶囊"));
        // The reissue form starts filled with the old diagnosis, patient and drug.
        assertTrue(screen(re), screen(re).contains("急性上呼吸道感染") && screen(re).contains("王芳"));
        addLine(re, R.id.restart_recipe_add_medicine, "AMXL", "阿莫西林胶囊", "0.5");
        assertEquals("不可以添加重复的药品", toast());
        addLine(re, R.id.restart_recipe_add_medicine, "BLF", "布洛芬缓释胶囊", "0.3");
        assertTrue(screen(re), screen(re).contains("布洛芬缓释胶囊"));
        // Committing leaves CF2611250001 with statusCode 7 and stores a new recipe for the same
        // visit with status 2 and two lines: the existing 阿莫西林胶囊, whose repeat was refused, plus
        // 布洛芬缓释胶囊.
        re.findViewById(R.id.restart_recipe_commit).performClick();
        String url = signed(re);
        assertEquals("7", status("CF2611250001"));
        JsonObject r = recipe(url.substring(url.indexOf("no=") + 3));
        assertEquals("MZ20261125001", r.get("regiNumber").getAsString());
        assertEquals("2", r.get("statusCode").getAsString());
        assertEquals(2, r.getAsJsonArray("das").size());
    }

    @Test
    public void reissueClearedFormDeletesAddedAttachedRow() {
        WriteRecipeListActivity list = homeList();
        tap(list, "作废重开");
        RestartCfActivity re = next(list, RestartCfActivity.class);
        await(() -> screen(re).contains("阿莫西林胶囊"));
        tap(re, "清空");
        // After 清空 one attached row remains; the add button makes a second, and deleting the
        // second brings the count back to 1.
        re.findViewById(R.id.restart_recipe_add_attch_outpatient).performClick();
        ViewGroup rv = re.findViewById(R.id.restart_recipe_attch_outpatient_recycler);
        laidOut(re.getWindow().getDecorView());
        rv.getChildAt(1).findViewById(R.id.add_attach_diagnose_delete).performClick();
        laidOut(re.getWindow().getDecorView());
        assertEquals(1, rv.getChildCount());
    }

    @Test
    public void insertAndDeleteTemplate() {
        WriteRecipeActivity form = newRecipe();
        tap(form, "模板");
        InsertModelActivity m = next(form, InsertModelActivity.class);
        await(() -> screen(m).contains("降压"));
        // Opened from a prescription, the picker lists recipe templates only, so the case template
        // 上呼吸道感染 is absent.
        assertTrue(screen(m), screen(m).contains("感冒发热") && !screen(m).contains("上呼吸道感染"));
        // 删除 on the first row (newest: 降压)
        tap(m, "删除");
        await(() -> toasted("删除成功"));
        assertNull(server.store.find("templates", "id", "14004"));
        assertTrue(!screen(m).contains("降压"));
        // 插入 on the row that is now first closes the picker and fills the form with that
        // template's lines.
        tap(m, "插入");
        assertTrue(m.isFinishing());
        await(() -> screen(form).contains("复方甘草口服溶液"));
        // An inserted line keeps its description, shown as 用药描述 below the usage.
        assertTrue(screen(form), screen(form).contains("布洛芬缓释胶囊\n0.3g*20粒  1盒\n用法:0.3g/次    每日两次  3天    口服\n用药描述:发热时服用"));
        // the case form's type lists medical-record templates only
        InsertModelActivity cases = launch(InsertModelActivity.class, new Intent().putExtra("Action_Data", new InsertModelIntentObj(4)));
        await(() -> screen(cases).contains("高血压复诊"));
        assertTrue(screen(cases), screen(cases).contains("上呼吸道感染") && !screen(cases).contains("感冒发热"));
    }

    @Test
    public void diagnosisPickerSearch() {
        WriteRecipeActivity form = newRecipe();
        form.findViewById(R.id.write_recipe_main_outpatient).performClick();
        CommonSelectAndSearchActivity d = next(form, CommonSelectAndSearchActivity.class);
        // The picker matches a name fragment, letter codes such as PY, and the diagnosis code in
        // any case, so j20 finds 急性支气管炎.
        search(d, "急性");
        await(() -> screen(d).contains("急性支气管炎(简码JXZQGY)"));
        assertTrue(screen(d), screen(d).contains("急性上呼吸道感染(简码JXSHXDGR)") && !screen(d).contains("高血压"));
        // A query with no match empties the list.
        search(d, "无此诊断");
        await(() -> !screen(d).contains("急性支气管炎"));
        search(d, "j20");
        await(() -> screen(d).contains("急性支气管炎(简码JXZQGY)"));
        tap(d, "急性支气管炎(简码JXZQGY)");
        assertTrue(screen(form), screen(form).contains("急性支气管炎\n"));
        // The chosen main diagnosis code J20.900 is also kept in the PREFERENCE_HYKD store, under
        // a key that ends with the visit's registration number.
        assertTrue(PreferenceHelper.getInstance("PREFERENCE_HYKD").getString("zhuyaozhenduanMZ20261216003").contains("J20.900"));
        // an extra diagnosis fills the blank attached row
        View rv = form.findViewById(R.id.write_recipe_attch_outpatient_recycler);
        laidOut(rv);
        ((ViewGroup) rv).getChildAt(0).performClick();
        CommonSelectAndSearchActivity d2 = next(form, CommonSelectAndSearchActivity.class);
        search(d2, "PY");
        await(() -> screen(d2).contains("皮炎(简码PY)"));
        tap(d2, "皮炎(简码PY)");
        assertTrue(screen(form), screen(form).contains("皮炎"));
    }
}
