/*
 * Robolectric tests for the tools reached from a visit's detail screen: the patient remark, the
 * leave-word board and the consultation recordings, plus a remark opened by a chat broadcast.
 * tool() taps a menu entry on the detail and returns the activity it started, and remarks() reads
 * stored remarks by business id. Visits are opened through helpers shared with the outpatient
 * tests, and each test checks the screen and then the fake server's store, including a picture
 * upload, an upload refused after the stored token is changed, and inline audio and video
 * playback.
 */
package com.branodor.hospital.function.seeDocDetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.audiohistory.AudioHistoryActivity;
import com.branodor.hospital.function.audiohistory.videoplayer.VideoPlayerActivity;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.imagechat.imagechatmain.MainConsultActivity;
import com.branodor.hospital.function.imagechat.watchpicture.WatchPictureActivity;
import com.branodor.hospital.function.leaveword.LeaveWordsActivity;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.branodor.hospital.function.pastseedoctor.pastmain.MedicalHisActivity;
import com.branodor.hospital.function.pastseedoctor.pastseedocdetail.MedicalHisDetailsActivity;
import com.branodor.hospital.function.patientremark.PatientRemarkActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.Jzvd;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.confirm;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.list;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.open;
import static com.branodor.hospital.function.onlineoutpatient.OutpatientJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Patient remark, leave words, consultation recordings: the tools of a visit's menu. */
public class VisitToolsJobsTest extends JobTest {

    /** The screen a menu entry of a visit's detail opens. */
    private <T extends Activity> T tool(SeeDoctorDetailsActivity detail, String entry, Class<T> type) {
        // The entry is matched by its shown text, and the next started activity must be of the
        // given type.
        tap(detail.getWindow().getDecorView(), entry);
        return next(detail, type);
    }

    private List<JsonObject> remarks(String businessId) {
        // Remarks are keyed by the visit or consult id: 4004 and 4003 for visits, 5001 for a
        // consult in the tests below.
        return server.store.where("remarks", "businessId", businessId);
    }

    @Test
    public void remarkFromVisit() {
        MainActivity main = list(this);
        SeeDoctorDetailsActivity done = open(main, "门诊号：MZ20261210001");
        PatientRemarkActivity remark = tool(done, "患者备注", PatientRemarkActivity.class);
        EditText field = remark.findViewById(R.id.patient_remark);
        await(() -> shows(remark, "编辑"));
        // An existing remark opens read-only with its text until 编辑 enables the field.
        assertEquals("高血压家族史，注意复查血压。", field.getText().toString());
        assertFalse(field.isEnabled());
        tap(remark.getWindow().getDecorView(), "编辑");
        assertTrue(field.isEnabled());
        field.setText("");
        tap(remark.getWindow().getDecorView(), "保存");
        // An emptied field is refused with a toast and the screen stays open.
        assertEquals("备注不能为空", toast());
        field.setText("血压已稳定");
        tap(remark.getWindow().getDecorView(), "保存");
        await(remark::isFinishing);
        // The first stored remark for 4004 now holds the new text.
        assertEquals("血压已稳定", remarks("4004").get(0).get("remark").getAsString());

        // a visit without a remark: an open field, saved as a new REGISTRATION remark
        SeeDoctorDetailsActivity inClinic = open(main, "门诊号：MZ20261216003");
        PatientRemarkActivity fresh = tool(inClinic, "患者备注", PatientRemarkActivity.class);
        await(() -> shows(fresh, "保存"));
        type(fresh, R.id.patient_remark, "需复查心电图");
        tap(fresh.getWindow().getDecorView(), "保存");
        await(fresh::isFinishing);
        // businessType tells a visit's REGISTRATION remark from a CONSULT remark.
        assertEquals("REGISTRATION", remarks("4003").get(0).get("businessType").getAsString());
    }

    @Test
    public void remarkFromChatBroadcast() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "图文咨询");
        MainConsultActivity consults = next(home, MainConsultActivity.class);
        UserChatInfoModel chat = new UserChatInfoModel();
        chat.id = "5001";
        // The remark screen is opened by a local broadcast with this action carrying the chat
        // model, of which only the id is set.
        BroadcastManager.getInstance(consults).sendBroadcast("com.branodor.imagechat.hzbz", chat);
        // The activity is started only once the broadcast is handled, so the test waits for it
        // before reading it.
        await(() -> Shadows.shadowOf(consults).peekNextStartedActivity() != null);
        PatientRemarkActivity remark = next(consults, PatientRemarkActivity.class);
        await(() -> shows(remark, "保存"));
        type(remark, R.id.patient_remark, "咳嗽好转");
        tap(remark.getWindow().getDecorView(), "保存");
        await(remark::isFinishing);
        JsonObject saved = remarks("5001").get(0);
        assertEquals("CONSULT", saved.get("businessType").getAsString());
        assertEquals("咳嗽好转", saved.get("remark").getAsString());
    }

    @Test
    public void leaveWordsTextAndPicture() throws Exception {
        MainActivity main = list(this);
        tap(main.getWindow().getDecorView(), "接诊");
        // Starting reception on the listed visit opens its detail.
        confirm("是否开始接诊");
        await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        SeeDoctorDetailsActivity detail = next(main, SeeDoctorDetailsActivity.class);
        await(() -> shows(detail, "患者留言\n2")); // unread badge
        LeaveWordsActivity words = tool(detail, "患者留言", LeaveWordsActivity.class);
        await(() -> shows(words, "请问视频问诊几点开始？"));
        View send = words.findViewById(R.id.leave_word_send_button);
        // The send button stays hidden until text is typed.
        assertFalse(send.isShown());
        type(words, R.id.leave_word_message_edit, "下午两点");
        send.performClick();
        await(() -> shows(words, "下午两点") && settled()); // the input box shows it too until the answer
        assertEquals("", ((EditText) words.findViewById(R.id.leave_word_message_edit)).getText().toString());
        // The store then holds three messages for this visit.
        assertEquals(3, server.store.where("leaveWords", "regiNumber", "MZ20261216001").size());

        // a picture from the album: uploaded, then sent as a picture message, opened on tap
        words.findViewById(R.id.leave_word_select_pic_button).performClick();
        // The second click starts an activity for a result, which the test answers with a file's
        // Uri.
        words.findViewById(R.id.leave_word_select_pic).performClick();
        ShadowActivity shadow = Shadows.shadowOf(words);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("photo", ".png");
        // Writes a small file whose Uri is returned as the album result.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView rv = words.findViewById(R.id.leave_word_message_recycler);
        // An array holds the found view because the lambda may only capture effectively final
        // locals.
        View[] pic = new View[1];
        await(() -> {
            laidOut(words.getWindow().getDecorView());
            for (int i = 0; i < rv.getChildCount(); i++) {
                View p = rv.getChildAt(i).findViewById(R.id.right_message_pic);
                // Keeps the last shown right-side picture among the laid-out items.
                pic[0] = p.isShown() ? p : pic[0];
            }
            return pic[0] != null && settled(); // the message request has its answer
        });
        assertEquals(4, server.store.where("leaveWords", "regiNumber", "MZ20261216001").size());
        JsonObject sent = server.store.where("leaveWords", "regiNumber", "MZ20261216001").get(3);
        assertEquals(2, sent.get("contentType").getAsInt());
        JsonObject stored = server.store.find("files", "name", sent.get("content").getAsString().replaceAll(".*/", ""));
        assertEquals("iVBORw==", stored.get("data").getAsString()); // the picture's bytes, uploaded multipart
        pic[0].performClick();
        Intent watch = Shadows.shadowOf(words).getNextStartedActivity();
        assertEquals(WatchPictureActivity.class.getName(), watch.getComponent().getClassName());
        // The viewer receives the same content path as Action_Data.
        assertEquals(sent.get("content").getAsString(), watch.getSerializableExtra("Action_Data"));

        // the login has expired: the upload is refused, the user is told and nothing is sent
        JsonObject me = server.store.find("doctors", "token", AppLoginTable.getFromDb().getToken());
        String token = me.get("token").getAsString();
        // Changing the stored token means the app's saved token no longer matches; it is restored
        // afterwards so later steps still authenticate.
        me.addProperty("token", "expired");
        words.findViewById(R.id.leave_word_select_pic).performClick();
        // the picker, not the picture viewer opened above (Robolectric lists plain starts among those for a result)
        shadow.receiveResult(startedForResult(words), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> toasted("图片发送失败"));
        // Still four: the refused upload added no message.
        assertEquals(4, server.store.where("leaveWords", "regiNumber", "MZ20261216001").size());
        me.addProperty("token", token);

        // a finished visit's board is read-only
        SeeDoctorDetailsActivity done = open(main, "门诊号：MZ20261210001");
        LeaveWordsActivity old = tool(done, "患者留言", LeaveWordsActivity.class);
        await(() -> shows(old, "一周后复查血压即可。"));
        // A finished visit hides the input box.
        assertFalse(old.findViewById(R.id.leave_word_message_edit).isShown());
    }

    @Test
    public void recordingsPlayInlineAndOpenVideo() {
        MainActivity main = list(this);
        SeeDoctorDetailsActivity done = open(main, "门诊号：MZ20261210001");
        AudioHistoryActivity records = tool(done, "问诊记录", AudioHistoryActivity.class);
        await(() -> shows(records, "2026-12-10 10:12:30"));
        // The recording URL is built from the clinic base URL system property; media info with a
        // duration of 312000 ms, that is 312 s, lets the shadow player report 05:12.
        String url = System.getProperty("hospital.clinic.url") + "/files/rec-4004-1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(312000, 0));
        // Before playing, the item shows 00:00 of 05:12.
        assertTrue(shows(records, "2026-12-10 10:02:00\n00:00/05:12"));
        tap(records.getWindow().getDecorView(), "播放");
        RecyclerView rv = records.findViewById(R.id.recycleview);
        await(() -> {
            laidOut(rv);
            // Playback is detected by the first item's control switching its background to the
            // pause drawable.
            return Shadows.shadowOf(rv.getChildAt(0).findViewById(R.id.contoll).getBackground()).getCreatedFromResId()
                    == R.drawable.audio_pause_cion;
        });
        assertEquals(url, com.lzx.starrysky.b.b.a().f().d());

        tap(records.getWindow().getDecorView(), "2026-12-10 10:02:00");
        next(records, VideoPlayerActivity.class);
        // not on Wi-Fi here: the player asks first
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Jzvd's static current player is set once the video starts, and its URL must be the same
        // recording.
        await(() -> Jzvd.CURRENT_JZVD != null);
        assertEquals(url, Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());

        // a past visit (既往就医) hands its own bean on: the screen still loads that visit's records
        MedicalHisActivity past = tool(done, "既往就医", MedicalHisActivity.class);
        await(() -> shows(past, "MZ20261210001"));
        tap(past.getWindow().getDecorView(), "MZ20261210001");
        MedicalHisDetailsActivity visit = next(past, MedicalHisDetailsActivity.class);
        await(() -> shows(visit, "MZ20261210001"));
        visit.findViewById(R.id.outpatient_wzjl).performClick();
        AudioHistoryActivity again = next(visit, AudioHistoryActivity.class);
        // Patient, sex and age, doctor and recording time show that the records loaded are those
        // of that visit.
        await(() -> shows(again, "李明\n男 35岁\n张伟\n2026-12-10 10:02:00"));
    }
}
