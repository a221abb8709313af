/*
 * Robolectric tests that drive the doctor app's patient-management screens from the home screen
 * and check both what the screens show and what the fake server's store holds afterwards.
 * patients() logs in, opens the grouped list and waits for its groups. row() climbs from a text
 * view to the RecyclerView item holding it, and action() uses that item to open its popup menu and
 * pick an entry. The tests move and delete patients between groups, create, rename and delete
 * groups, and follow a patient to his visits, a visit's detail and its follow-up record.
 */
package com.branodor.hospital.function.pmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.function.doctorvisit.DoctorFollowUpActivity;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.pmanager.groupmanage.GroupManageActivity;
import com.branodor.hospital.function.pmanager.patientrecordofdoc.PatientSeeDocRecordActivity;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.confirm;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Grouped patient list, group management, a patient's visits with the doctor. */
public class PatientJobsTest extends JobTest {

    /** 患者管理 opened from home, its groups shown. */
    private PatientManagmentActivity patients() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "患者管理");
        PatientManagmentActivity list = next(home, PatientManagmentActivity.class);
        await(() -> shows(list, "术后复查") && settled()); // the group names for the move dialog come separately
        return list;
    }

    /**
     * Reads the patientIds array of the stored group with this id, so membership can be checked
     * after a move or delete, for example 9103 gaining 3001 and 9101 ending empty.
     */
    private JsonArray members(String groupId) {
        return server.store.find("patientGroups", "id", groupId).getAsJsonArray("patientIds");
    }

    /** The list row showing this text. */
    private static View row(android.app.Activity a, String text) {
        View row = viewWithText(laidOut(a.getWindow().getDecorView()), text);
        // Climbs parent by parent until the parent is the RecyclerView, so the result is the whole
        // list item and buttons such as other_action can be found in it; the text must therefore
        // sit inside a RecyclerView item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Picks an entry of the action menu of the row showing this patient. */
    private static void action(PatientManagmentActivity list, String patient, int entry) {
        row(list, patient).findViewById(R.id.other_action).performClick();
        // The menu is taken as the latest popup window the application has shown, so this must
        // follow the click above directly.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        // The entry is the list position: in the tests below 0 is the group change and 1 the
        // delete.
        menu.performItemClick(null, entry, entry);
    }

    @Test
    public void groupedPatientsMoveAndDelete() {
        PatientManagmentActivity list = patients();
        String shown = texts(laidOut(list.getWindow().getDecorView()));
        // Each group header shows its name and then its member count on the next line, so 高血压随访
        // and 呼吸道感染 hold one patient each and 术后复查 none; groups start collapsed, which is why 李明
        // appears only after his group is tapped.
        assertTrue(shown, shown.contains("高血压随访\n1\n") && shown.contains("呼吸道感染\n1\n") && shown.contains("术后复查\n0\n"));
        assertFalse(shown.contains("李明"));
        tap(list.getWindow().getDecorView(), "高血压随访");
        assertTrue(shows(list, "李明\n440102********0011"));

        // 分组变更: not into the group he is in; then to 术后复查
        action(list, "李明", 0);
        // Choosing the group he is already in is refused with a toast.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高血压随访");
        await(() -> "该患者已在此分组中".equals(toast()));
        action(list, "李明", 0);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "术后复查");
        await(() -> shows(list, "高血压随访\n0\n"));
        assertTrue(toasted("分组变更成功"));
        // The target group 9103 now lists 3001 first and the source 9101 is empty, so the move
        // both adds and removes.
        assertEquals(new JsonPrimitive("3001"), members("9103").get(0));
        assertEquals(0, members("9101").size());

        // 删除患者 from 呼吸道感染 after the confirm
        tap(list.getWindow().getDecorView(), "呼吸道感染");
        action(list, "王芳", 1);
        confirm("是否删除该患者？");
        await(() -> shows(list, "呼吸道感染\n0\n"));
        assertTrue(toasted("删除成功"));
        assertEquals(0, members("9102").size());
    }

    @Test
    public void manageGroups() {
        PatientManagmentActivity list = patients();
        tap(list.getWindow().getDecorView(), "分组管理");
        GroupManageActivity groups = next(list, GroupManageActivity.class);
        await(() -> shows(groups, "术后复查"));

        groups.findViewById(R.id.add_group).performClick();
        // An empty name is refused with a toast while the dialog stays open, so the next input
        // goes to the same dialog.
        input("");
        assertEquals("请输入", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        input("糖尿病管理");
        await(() -> shows(groups, "糖尿病管理"));
        assertTrue(toasted("分组创建成功！"));
        // The new group is the fourth of this doctor's stored groups, index 3.
        assertEquals("糖尿病管理", server.store.where("patientGroups", "doctorId", "2001").get(3).get("groupName").getAsString());

        row(groups, "术后复查").findViewById(R.id.edit_group).performClick();
        input("术后随访");
        await(() -> shows(groups, "术后随访"));
        assertTrue(toasted("组名修改成功"));
        // Renaming keeps the group's id 9103 and changes only its groupName.
        assertEquals("术后随访", server.store.find("patientGroups", "id", "9103").get("groupName").getAsString());

        row(groups, "呼吸道感染").findViewById(R.id.delete_group).performClick();
        confirm("是否删除该分组及组内成员？");
        await(() -> !shows(groups, "呼吸道感染"));
        // Deleting the group removes its stored record, so find returns null.
        assertEquals(null, server.store.find("patientGroups", "id", "9102"));
    }

    @Test
    public void patientVisitsWithDoctor() {
        PatientManagmentActivity list = patients();
        tap(list.getWindow().getDecorView(), "高血压随访");
        tap(list.getWindow().getDecorView(), "李明");
        PatientSeeDocRecordActivity visits = next(list, PatientSeeDocRecordActivity.class);
        // The patient's id 3001 is handed to the visit list as the Action_Data extra.
        assertEquals("3001", visits.getIntent().getSerializableExtra("Action_Data"));
        await(() -> shows(visits, "门诊号：MZ20261210001"));
        // A visit item shows patient, outpatient number, time, state and the follow-up link, in
        // that order.
        assertTrue(shows(visits, "李明\n门诊号：MZ20261210001\n2026-12-10 10:20:45\n已接诊\n随访"));
        assertFalse(shows(visits, "MZ20261216001")); // a visit not yet finished is not listed

        tap(visits.getWindow().getDecorView(), "门诊号：MZ20261210001");
        SeeDoctorDetailsActivity detail = next(visits, SeeDoctorDetailsActivity.class);
        await(() -> shows(detail, "MZ20261210001"));

        // The 随访 link is tapped on the visit list, not on the detail, so both screens are started
        // from the list.
        tap(visits.getWindow().getDecorView(), "随访");
        DoctorFollowUpActivity record = next(visits, DoctorFollowUpActivity.class);
        await(() -> shows(record, "已签章"));
        assertTrue(shows(record, "头晕一周"));
    }
}
