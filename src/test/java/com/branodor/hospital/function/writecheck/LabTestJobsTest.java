/*
 * Covers lab-test requisitions in NewCheckListActivity, which is reached either from the home
 * 检验申请单 entry, listing requests across visits, or from visit 4003, listing only that visit's
 * requests. OutCheckDetailActivity is where a request is written. Row actions are checked against
 * the statusCode stored in server.store: submitting or signing a draft, voiding and deleting. The
 * detail tests cover the order of the validation toasts, the diagnosis and item pickers reached
 * through the shared choose helper, refused duplicate attached diagnoses, inserting and saving
 * templates, and the read-only view of a signed request with its signature link.
 */
package com.branodor.hospital.function.writecheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.base.widget.TitleView;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.writecheck.addproject.AddProjectListActivity;
import com.branodor.hospital.function.writecheck.checklist.NewCheckListActivity;
import com.branodor.hospital.function.writecheck.outcheck.OutCheckDetailActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.branodor.hospital.function.writetest.ExamJobsTest.choose;
import static com.branodor.hospital.function.writetest.ExamJobsTest.closeWeb;
import static com.branodor.hospital.function.writetest.ExamJobsTest.confirm;
import static com.branodor.hospital.function.writetest.ExamJobsTest.fromVisit;
import static com.branodor.hospital.function.writetest.ExamJobsTest.pick;
import static com.branodor.hospital.function.writetest.ExamJobsTest.row;
import static com.branodor.hospital.function.writetest.ExamJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Lab-test requisitions, listed from home or a visit, and written on the detail screen. */
public class LabTestJobsTest extends JobTest {

    @Test
    public void listsAllRequestsFromHomeAndFilters() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "检验申请单");
        NewCheckListActivity list = next(home, NewCheckListActivity.class);
        // The home list holds requests of more than one visit, so both request numbers are
        // expected.
        waitFor(list, "检验单号:JY2612100001");
        View root = list.getWindow().getDecorView();
        assertTrue(texts(root).contains("检验单号:JY2612160001"));
        assertFalse(texts(root).contains("尿常规")); // drafts are listed with their visit only
        tap(root, "全部");
        // Filtering by 未缴费 through the status picker hides the request of visit 4003 and keeps the
        // other one.
        pick("未缴费");
        await(() -> !texts(laidOut(root)).contains("JY2612160001"));
        assertTrue(texts(root).contains("检验单号:JY2612100001"));
    }

    @Test
    public void visitListSubmitsDraftAndSigns() {
        login(DOCTOR);
        NewCheckListActivity list = fromVisit("4003", "检验开单", NewCheckListActivity.class);
        waitFor(list, "检验单号:JY2612160001");
        View root = list.getWindow().getDecorView();
        // Opened from visit 4003, the list leaves out the other visit's request.
        assertFalse(texts(root).contains("JY2612100001"));
        // The draft has no request number yet, so it is found by its checkRedisKey. After 提交 and
        // closing the signing page it is expected with statusCode 2 and a testNo starting with JY,
        // which the list then shows.
        JsonObject draft = server.store.find("labTests", "checkRedisKey", "labTests_MZ20261216003_17000");
        tap(row(root, "项目:尿常规(检验科)"), "提交");
        closeWeb(list);
        assertEquals("2", draft.get("statusCode").getAsString());
        assertTrue(draft.get("testNo").getAsString().startsWith("JY"));
        waitFor(list, "检验单号:" + draft.get("testNo").getAsString());
    }

    @Test
    public void rowActionsFollowTheStatus() {
        login(DOCTOR);
        NewCheckListActivity list = fromVisit("4003", "检验开单", NewCheckListActivity.class);
        waitFor(list, "检验单号:JY2612160001");
        View root = list.getWindow().getDecorView();
        JsonObject unsigned = server.store.find("labTests", "testNo", "JY2612160001");
        // an unsigned request does not open
        row(root, "检验单号:JY2612160001").performClick();
        // Tapping an unsigned row starts no activity. Its 签章 button signs it, and the row then
        // reads 未缴费.
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        tap(row(root, "检验单号:JY2612160001"), "签章");
        closeWeb(list);
        assertEquals("2", unsigned.get("statusCode").getAsString());
        waitFor(list, "未缴费");
        // Voiding needs a confirmation and sets statusCode 4, shown as 已作废; deleting the draft
        // removes its record altogether.
        tap(row(root, "检验单号:JY2612160001"), "作废");
        confirm();
        waitFor(list, "已作废");
        assertEquals("4", unsigned.get("statusCode").getAsString());
        tap(row(root, "项目:尿常规(检验科)"), "删除");
        confirm();
        await(() -> !texts(laidOut(root)).contains("尿常规"));
        assertNull(server.store.find("labTests", "checkRedisKey", "labTests_MZ20261216003_17000"));
    }

    @Test
    public void writesAndSavesANewRequest() {
        login(DOCTOR);
        NewCheckListActivity list = fromVisit("4003", "检验开单", NewCheckListActivity.class);
        tap(list.getWindow().getDecorView(), "新建");
        OutCheckDetailActivity detail = next(list, OutCheckDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        tap(root, "添加");
        // Both 添加 and 保存 need the main diagnosis first, so no item can be added before it.
        assertEquals("请填写主要诊断", toast());
        tap(root, "保存");
        assertEquals("请填写主要诊断", toast());
        detail.findViewById(R.id.out_check_main_outpatient).performClick();
        choose(detail, CommonSelectAndSearchActivity.class, "JXZQGY", "急性支气管炎(简码JXZQGY)");
        tap(root, "保存");
        // With the diagnosis chosen, saving next requires at least one item.
        assertEquals("请至少添加一个项目", toast());
        tap(root, "添加");
        choose(detail, AddProjectListActivity.class, "血", "空腹血糖");
        assertTrue(texts(laidOut(root)).contains("空腹血糖(检验科)"));
        tap(root, "保存");
        await(() -> toasted("保存成功"));
        assertTrue(detail.isFinishing());
        // The saved request is stored with statusCode 0 under visit 4003's clinic number, and its
        // JSON contains J20.900 from the chosen diagnosis.
        JsonObject saved = server.store.find("labTests", "subject", "空腹血糖");
        assertEquals("0", saved.get("statusCode").getAsString());
        assertEquals("MZ20261216003", saved.get("clinicNo").getAsString());
        assertTrue(saved.toString().contains("J20.900"));
    }

    @Test
    public void diagnosesTemplatesAndSignature() {
        HomeActivity home = login(DOCTOR);
        NewCheckListActivity list = fromVisit("4003", "检验开单", NewCheckListActivity.class);
        tap(list.getWindow().getDecorView(), "新建");
        OutCheckDetailActivity detail = next(list, OutCheckDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        tap(root, "保存模板");
        // Saving a template also requires at least one item.
        assertEquals("请至少添加一个项目", toast());
        RecyclerView attach = detail.findViewById(R.id.out_check_attch_outpatient_recycler);
        // laidOut runs before each getChildAt so that the attached-diagnosis rows can be reached.
        // The first row is there from the start; the second appears only after the add button is
        // pressed.
        laidOut(root);
        attach.getChildAt(0).performClick();
        choose(detail, CommonSelectAndSearchActivity.class, "TT", "头痛(简码TT)");
        detail.findViewById(R.id.out_check_add_attch_outpatient).performClick();
        laidOut(root);
        attach.getChildAt(1).performClick();
        choose(detail, CommonSelectAndSearchActivity.class, "TT", "头痛(简码TT)");
        // Choosing 头痛 a second time as an attached diagnosis is refused with a toast.
        assertEquals("不能选择重复的附加诊断", toast());
        tap(root, "插入模板");
        InsertModelActivity templates = next(detail, InsertModelActivity.class);
        waitFor(templates, "血常规+肝功能");
        tap(row(templates.getWindow().getDecorView(), "血常规+肝功能"), "插入");
        // The inserted template adds its items. Saving the form as a template then stores two
        // items with type TEST, and the form reports 插入成功.
        waitFor(detail, "肝功能(检验科)");
        tap(root, "保存模板");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) dialog.findViewById(R.id.edit)).setText("肝功能复查");
        dialog.findViewById(R.id.ok).performClick();
        await(() -> toasted("插入成功"));
        JsonObject t = server.store.find("templates", "templateName", "肝功能复查");
        assertEquals("TEST", t.get("templateType").getAsString());
        assertEquals(2, t.getAsJsonArray("items").size());
        // a signed request opens read-only, and its signature can be viewed
        tap(home.getWindow().getDecorView(), "检验申请单");
        NewCheckListActivity all = next(home, NewCheckListActivity.class);
        waitFor(all, "检验单号:JY2612100001");
        row(all.getWindow().getDecorView(), "检验单号:JY2612160001").performClick(); // another patient's request first
        row(all.getWindow().getDecorView(), "检验单号:JY2612100001").performClick();
        // peekNextStartedActivity returns the oldest queued intent without removing it. This
        // assertion therefore also shows that tapping the unsigned row queued nothing, and that
        // the queued intent carries the signed row's registration number.
        assertEquals("MZ20261210001", ((WaitDetailsNetResult) Shadows.shadowOf(all).peekNextStartedActivity().getSerializableExtra("Action_Data")).getData().getRegiNumber());
        OutCheckDetailActivity signed = next(all, OutCheckDetailActivity.class);
        waitFor(signed, "血常规(检验科)");
        // A signed request offers no 保存. The title's right view opens its signing page, whose url
        // has type TEST and the request number.
        assertNull(viewWithText(signed.getWindow().getDecorView(), "保存"));
        ((TitleView) signed.findViewById(R.id.titleview)).getRightView().performClick();
        await(() -> Shadows.shadowOf(signed).peekNextStartedActivity() != null);
        assertTrue(Shadows.shadowOf(signed).getNextStartedActivity().getStringExtra("url").contains("/sign/order?type=TEST&no=JY2612100001"));
    }
}
