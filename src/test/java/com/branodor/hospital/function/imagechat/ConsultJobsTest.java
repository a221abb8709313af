/*
 * Drives the doctor app's image-text consultation screens end to end under Robolectric, against
 * the in-process server store and the IM message service. Each test logs in, reaches a screen by
 * tapping visible text, and then checks what is shown and what the store or the IM history now
 * holds. consults() and chat() are the two entry paths. confirm answers the latest dialog, session
 * reports which consult the IM session carries, pick answers a request the screen started for a
 * result, and sent reads back the IM history. Tests that seed unread messages clear those counts
 * again before they end.
 */
package com.branodor.hospital.function.imagechat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.chat.imagetext.ITextImageChatActivity;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.imagechat.chatlist.ImageChatListActivity;
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.branodor.hospital.function.imagechat.consultdonelist.ConsultDoneListFragment;
import com.branodor.hospital.function.imagechat.consultinglist.ConsultingListFragment;
import com.branodor.hospital.function.imagechat.imagechatmain.MainConsultActivity;
import com.branodor.hospital.function.imagechat.waitinglist.WaitingListFragment;
import com.branodor.hospital.function.imagechat.watchpicture.WatchPictureActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.google.gson.JsonObject;
import com.medrd.ehospital.zs2y.doctor.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.freetemplate.FreeTemplateActivity;
import com.netease.nim.uikit.pneumoniatemplate.PneumoniaTemplateActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Image-text consultation lists, condition data, chat screen, quick replies, legacy list. */
public class ConsultJobsTest extends JobTest {

    /** The IM account of 王芳, the patient of visit 4002. */
    private static final String CHAT_ACCOUNT = "u3002";

    @Test
    public void consultListsAndAccept() {
        // Clearing first makes the unread count for this account exactly one after the next
        // receive, which is the "1" badge the waiting-list check expects.
        NIMClient.getService(MsgService.class).clearUnreadCount("u3003", SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).receive(MessageBuilder.createTextMessage("u3003", SessionTypeEnum.P2P, "医生您好"));
        MainConsultActivity main = consults();
        // The waiting list is read as one text block in screen order, so the first patient's name
        // starts it and the last row's accept label and badge end it.
        String waiting = texts(fragmentView(main, WaitingListFragment.class));
        // both waiting patients; the last row, 陈刚's, carries his unread message
        assertTrue(waiting, waiting.startsWith("王芳") && waiting.contains("陈刚") && waiting.endsWith("接诊\n1\n"));
        // The consulting tab loads on its own, so it is awaited rather than read at once.
        await(() -> texts(fragmentView(main, ConsultingListFragment.class)).startsWith("李明"));

        // The first accept button belongs to 王芳's row, as the later checks on consult 5001 and
        // account u3002 show.
        tap(fragmentView(main, WaitingListFragment.class), "接诊");
        confirm("是否开始接诊该患者？");
        await(() -> session("5001"));
        assertEquals("u3002", NimUIKit.getSessionAccount());
        // Accepting moves the consult to status "2" on the server, the same status that the
        // refused case below sets by hand.
        assertEquals("2", server.store.get("consults", "id", "5001").get("consultStatus").getAsString());
        // Both tabs must refresh after an accept: the patient leaves the waiting list and appears
        // under consulting.
        await(() -> !texts(fragmentView(main, WaitingListFragment.class)).contains("王芳")
                && texts(fragmentView(main, ConsultingListFragment.class)).contains("王芳"));
        // Tapping a consulting row opens that consult's IM session directly, with no confirm
        // dialog.
        tap(fragmentView(main, ConsultingListFragment.class), "李明");
        assertTrue(session("5003"));

        // a consult taken meanwhile is refused with the server's answer
        server.store.get("consults", "id", "5002").addProperty("consultStatus", "2");
        // Only 陈刚's consult, 5002, is still waiting, and the server already holds it as status
        // "2", so the accept comes back refused.
        tap(fragmentView(main, WaitingListFragment.class), "接诊");
        confirm("是否开始接诊该患者？");
        await(() -> toasted("该咨询已接诊"));

        tap(main.getWindow().getDecorView(), "已完成");
        // A finished row shows the end time followed by the status label.
        await(() -> texts(fragmentView(main, ConsultDoneListFragment.class)).contains("2026-12-01 19:00:00\n已完成"));
        NIMClient.getService(MsgService.class).clearUnreadCount("u3003", SessionTypeEnum.P2P);
    }

    @Test
    public void consultingRowTapHidesItsOwnBadge() {
        MsgService im = NIMClient.getService(MsgService.class);
        // This unread message gives 李明's consulting row its own badge of 1.
        im.receive(MessageBuilder.createTextMessage("u3001", SessionTypeEnum.P2P, "还是腹痛"));
        im.receive(MessageBuilder.createTextMessage(CHAT_ACCOUNT, SessionTypeEnum.P2P, "医生您好"));
        server.store.get("consults", "id", "5001").addProperty("consultStatus", "2"); // 王芳, not started yet, is listed first
        MainConsultActivity main = consults();
        // (?s) lets .* span line breaks, so the pattern needs 王芳 first and 李明 second, each row
        // followed by a badge of 1.
        await(() -> texts(fragmentView(main, ConsultingListFragment.class)).matches("(?s)王芳.*\n1\n李明.*\n1\n"));
        RecyclerView rows = fragmentView(main, ConsultingListFragment.class).findViewById(R.id.consulting_recycler);
        tap(rows.getChildAt(0), "王芳"); // not the row bound last
        // Only the tapped row hides its badge; the next check proves the other row's badge stays
        // visible.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.image_chat_unread_count).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.image_chat_unread_count).getVisibility());
        im.clearUnreadCount("u3001", SessionTypeEnum.P2P);
        im.clearUnreadCount(CHAT_ACCOUNT, SessionTypeEnum.P2P);
    }

    @Test
    public void finishedListLoadsAFailedPageAgain() {
        for (int n = 0; n < 10; n++) { // with 5004, 11 finished consults: 5004 ends first, so it is on page 2
            // deepCopy gives each inserted row its own object, so changing its times leaves 5004
            // itself untouched.
            JsonObject done = server.store.get("consults", "id", "5004").deepCopy();
            // n runs from 0 to 9, so the times range from "2026-12-02 00:00:00" up to "2026-12-02
            // 09:00:00".
            done.addProperty("crtTime", "2026-12-02 0" + n + ":00:00");
            done.addProperty("consultEndTime", "2026-12-02 0" + n + ":30:00");
            server.store.insert("consults", "id", done);
        }
        MainConsultActivity main = consults();
        tap(main.getWindow().getDecorView(), "已完成");
        MRecycleView<?> rows = fragmentView(main, ConsultDoneListFragment.class).findViewById(R.id.consult_done_recycler);
        // The first page holds 10 of the 11 finished consults.
        await(() -> settled() && rows.getAdapter().getData().size() == 10);
        // page 2 fails once (the login has expired), then is asked for again
        JsonObject me = server.store.find("doctors", "token", AppLoginTable.getFromDb().getToken());
        // The real token is kept so the same login can be restored once the failure has been seen.
        String token = me.get("token").getAsString();
        // Changing the stored token makes the server reject the token the app still sends.
        me.addProperty("token", "expired");
        SmartRefreshLayout refresh = fragmentView(main, ConsultDoneListFragment.class).findViewById(R.id.consult_done_refresh);
        refresh.autoLoadMore();
        await(() -> settled() && toasted("登录已失效，请重新登录"));
        me.addProperty("token", token);
        // autoLoadMore returns true only when a load actually starts, so this shows the failed
        // page left the footer able to load again.
        assertTrue(refresh.autoLoadMore());
        // Page 2 brings the eleventh row, the consult 5004.
        await(() -> settled() && rows.getAdapter().getData().size() == 11);
    }

    @Test
    public void conditionData() {
        MainConsultActivity main = consults();
        // The first row's record button opens the condition data of consult 5001, whose picture is
        // checked below.
        tap(fragmentView(main, WaitingListFragment.class), "查看病历资料");
        ConditionDataActivity condition = next(main, ConditionDataActivity.class);
        View root = condition.getWindow().getDecorView();
        // The screen is laid out before it is read, because the condition text arrives with a
        // later server reply.
        await(() -> texts(laidOut(root)).contains("咳嗽三天，夜间加重，伴低热37.8℃。"));
        assertTrue(texts(root).contains("王芳"));
        RecyclerView pictures = condition.findViewById(R.id.condition_data_pics);
        assertEquals(1, pictures.getAdapter().getItemCount());
        pictures.getChildAt(0).performClick();
        WatchPictureActivity picture = next(condition, WatchPictureActivity.class);
        // The picture screen gets the full address of the file, so only its ending is compared.
        assertTrue(((String) picture.getAction_Data()).endsWith("/files/cond-5001-1.png"));
    }

    @Test
    public void imageTextChat() {
        MsgService im = NIMClient.getService(MsgService.class);
        // The message arrives before the chat opens, so it must come from the session's loaded
        // history.
        im.receive(MessageBuilder.createTextMessage(CHAT_ACCOUNT, SessionTypeEnum.P2P, "咳嗽好些了"));
        ITextImageChatActivity chat = chat();
        View root = chat.getWindow().getDecorView();
        // lastRows scrolls to the newest bubble first, because the list binds only the rows it
        // shows.
        await(() -> texts(lastRows(chat)).contains("咳嗽好些了"));
        // The title shows the patient's name and not the doctor's.
        assertTrue(texts(root).contains("王芳") && !texts(root).contains("王医生"));
        type(chat, R.id.input_text, "请按时服药");
        tap(root, "发送");
        await(() -> texts(lastRows(chat)).contains("请按时服药"));
        assertTrue(sent(CHAT_ACCOUNT, MsgTypeEnum.text).contains("请按时服药"));
        // Sending empties the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.input_text)).getText().toString());
        im.receive(MessageBuilder.createTextMessage(CHAT_ACCOUNT, SessionTypeEnum.P2P, "好的，谢谢医生"));
        await(() -> texts(lastRows(chat)).contains("好的，谢谢医生"));

        tap(root, "相册");
        pick(chat, "content://media/picked/throat.png");
        await(() -> sent(CHAT_ACCOUNT, MsgTypeEnum.image).contains("throat.png"));

        tap(root, "语音");
        View input = chat.findViewById(R.id.input_text);
        // In voice mode the input box acts as a press-to-talk button: press shows "松开 结束", and
        // release sends the recording.
        input.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("松开 结束", ((EditText) input).getText().toString());
        input.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // The recorded audio is sent as an .aac file.
        await(() -> sent(CHAT_ACCOUNT, MsgTypeEnum.audio).contains(".aac"));

        tap(root, "文件");
        pick(chat, "content://docs/report.pdf");
        await(() -> sent(CHAT_ACCOUNT, MsgTypeEnum.file).contains("report.pdf"));

        tap(root, "撤销");
        confirm("您确定要撤销这次申请吗？");
        await(chat::isFinishing);
        // Cancelling sets the consult to status "3" and closes the chat screen.
        assertEquals("3", server.store.get("consults", "id", "5001").get("consultStatus").getAsString());
        im.clearUnreadCount(CHAT_ACCOUNT, SessionTypeEnum.P2P);
    }

    @Test
    public void quickReplies() {
        for (int i = 1; i <= 8; i++) {   // 11 phrases of the doctor's department: two pages
            JsonObject phrase = new JsonObject();
            phrase.addProperty("orgCode", "0101");
            phrase.addProperty("title", "常用语" + i);
            phrase.addProperty("content", "内容" + i);
            // The added rows share orgCode "0101", the doctor's department named in the loop's
            // comment.
            server.store.table("consultTemplates").add(phrase);
        }
        ITextImageChatActivity chat = chat();
        tap(chat.getWindow().getDecorView(), "快捷回复");
        PneumoniaTemplateActivity quick = next(chat, PneumoniaTemplateActivity.class);
        View root = quick.getWindow().getDecorView();
        // The first page stops at 常用语7, so 常用语8 appears only after the load-more below.
        await(() -> texts(laidOut(root)).contains("常用语7"));
        assertTrue(texts(root).contains("问候") && !texts(root).contains("取药说明") && !texts(root).contains("常用语8"));
        ((SmartRefreshLayout) quick.findViewById(R.id.pneumonia_template_refresh_layout)).autoLoadMore();
        await(() -> texts(laidOut(root)).contains("常用语8"));
        type(quick, R.id.pneumonia_template_key_word, "发热");
        tap(root, "搜索");
        // The keyword search reloads the list, and the greeting 问候 no longer matches.
        await(() -> !texts(laidOut(root)).contains("问候"));
        tap(root, "发热咨询");
        // Tapping a phrase closes the picker and copies the phrase's content, not its title, into
        // the chat input.
        assertTrue(quick.isFinishing());
        assertEquals("请问发热几天了？最高体温多少？有没有咳嗽、乏力？", input(chat));

        for (int i = 1; i <= 17; i++) { // with the 3 seeded, two full pages of 10
            JsonObject reply = new JsonObject();
            reply.addProperty("content", "用语" + i);
            server.store.table("templateMessages").add(reply);
        }
        FreeTemplateActivity free = launch(FreeTemplateActivity.class, null);
        await(() -> texts(laidOut(free.getWindow().getDecorView())).contains("建议到医院门诊进一步检查。"));
        MRecycleView<?> replies = free.findViewById(R.id.free_template_recycler);
        SmartRefreshLayout more = free.findViewById(R.id.free_template_refresh_layout);
        more.autoLoadMore();
        await(() -> settled() && replies.getAdapter().getData().size() == 20); // page 2 appended
        assertEquals(1, replies.getItemDecorationCount()); // one divider, not one per page
        more.autoLoadMore(); // page 3 is empty: 204
        await(JobTest::settled);
        // One extra row gives page 3 a single item for the retry to fetch.
        server.store.table("templateMessages").add(server.store.table("templateMessages").get(0).deepCopy());
        assertTrue(more.autoLoadMore()); // the footer has finished, and page 3 is asked for again
        await(() -> settled() && replies.getAdapter().getData().size() == 21);
        tap(free.getWindow().getDecorView(), "建议到医院门诊进一步检查。");
        // A tapped free reply is copied into the input box of the chat screen underneath.
        assertEquals("建议到医院门诊进一步检查。", input(chat));

        // With the "quick_reply" preference removed, the picker shows "医生权限不足" and closes itself
        // as soon as it opens.
        PreferenceHelper.getPreferences("PREFERENCE_HYKD").remove("quick_reply");
        tap(chat.getWindow().getDecorView(), "快捷回复");
        PneumoniaTemplateActivity refused = next(chat, PneumoniaTemplateActivity.class);
        assertEquals("医生权限不足", toast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void legacyConsultList() {
        login(DOCTOR);
        ImageChatListActivity list = launch(ImageChatListActivity.class, null);
        View root = list.getWindow().getDecorView();
        await(() -> texts(laidOut(root)).contains("陈刚"));
        // The title counts the consults listed, three here.
        assertTrue(texts(root).contains("咨询列表(3)"));
        tap(root, "接诊");
        confirm("是否开始接诊该患者？");
        // The first accept button is again consult 5001's, and it opens that consult's IM session.
        await(() -> session("5001"));
        assertEquals("2", server.store.get("consults", "id", "5001").get("consultStatus").getAsString());
    }

    private MainConsultActivity consults() {
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "图文咨询");
        MainConsultActivity main = next(home, MainConsultActivity.class);
        // Waiting until 陈刚's row is shown lets every caller start from a fully loaded waiting
        // list.
        await(() -> texts(fragmentView(main, WaitingListFragment.class)).contains("陈刚"));
        return main;
    }

    /** The chat screen of the image-text visit 4002, opened from its detail as the doctor does. */
    private ITextImageChatActivity chat() {
        login(DOCTOR);
        // Only the visit id is set; the detail screen loads everything else for visit 4002 from
        // the server.
        MainRecycleModel visit = new MainRecycleModel();
        visit.id = "4002";
        SeeDoctorDetailsActivity detail = launch(SeeDoctorDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeeDoctorDetailsActivity.class).putExtra("Action_Data", visit));
        // The bottom button appears only after the visit detail has loaded.
        await(() -> viewWithText(laidOut(detail.findViewById(R.id.bottom_refresh)), "音视频问诊") != null);
        tap(detail.findViewById(R.id.bottom_refresh), "音视频问诊");
        return next(detail, ITextImageChatActivity.class);
    }

    private static void confirm(String question) {
        // Only the latest dialog is checked, so this must run straight after the tap that opened
        // the question.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(question));
        ask.findViewById(R.id.dialog_ok).performClick();
    }

    private static boolean session(String consultId) {
        // The instanceof check also returns false while no session extra is set.
        return NimUIKit.getSessionExtra() instanceof UserChatInfoModel
                && consultId.equals(((UserChatInfoModel) NimUIKit.getSessionExtra()).id);
    }

    private static String input(Activity chat) {
        return ((EditText) chat.findViewById(R.id.input_text)).getText().toString();
    }

    /** Answers the system picker the screen opened with this document. */
    private static void pick(Activity screen, String uri) {
        // startedForResult gives the picker request the screen started, which the result must
        // answer.
        Intent request = startedForResult(screen);
        // Three bytes are registered as the document's content, so the app can open the picked
        // address.
        Shadows.shadowOf(screen.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The picked address is returned as the result's data, as a system picker does.
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    /** Content and attachment paths of the messages of this type sent to the account (via the IM history). */
    private static String sent(String account, MsgTypeEnum type) {
        List<IMMessage> found = new ArrayList<>();
        // An empty anchor dated Long.MAX_VALUE makes the pull start from the newest message and
        // take up to 100.
        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P,
                Long.MAX_VALUE), 100, false).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable e) {
                found.addAll(result);
            }
        });
        // Running the main looper lets the history callback fill found before the loop reads it.
        ShadowLooper.idleMainLooper();
        StringBuilder out = new StringBuilder();
        for (IMMessage m : found) {
            if (m.getMsgType() == type) {
                // Each match gives one line with its content and attachment path, so the caller
                // can test either a text or a file name.
                out.append(m.getContent()).append(' ').append(m.getAttachPath()).append('\n');
            }
        }
        return out.toString();
    }

    /** The chat list scrolled to its end, as a user scrolls to the newest bubble. */
    private static View lastRows(Activity chat) {
        RecyclerView rv = chat.findViewById(R.id.recycleview);
        // Scrolling to the last position makes the newest bubble bound before the screen is read.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        return laidOut(chat.getWindow().getDecorView());
    }
}
