/*
 * Robolectric tests that drive calls as a user does: log in, open a registration's detail screen,
 * tap the audio-video action, then run the started VideoChatService and follow the
 * VideoChatActivity that opens. They produce engine events through the shared AVChatManager
 * instance and check its state, the server's store, toasts and the video_status preference. The
 * call tests end by hanging up or letting the call end, destroying the service and finishing the
 * screen, so the next test starts with no call. Other tests cover the floating overlay, push
 * notifications, and chat messages and broadcasts reaching their screens.
 */
package com.branodor.hospital.chat;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.ToneGenerator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.branodor.hospital.JobTest;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.base.model.IncomingMessage;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.chat.nim.controll.AVChatSoundPlayer;
import com.branodor.hospital.chat.video.FloatingService;
import com.branodor.hospital.chat.video.VideoChatActivity;
import com.branodor.hospital.chat.video.VideoChatService;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.branodor.hospital.function.imagechat.consultinglist.ConsultingListFragment;
import com.branodor.hospital.function.imagechat.imagechatmain.MainConsultActivity;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.patientremark.PatientRemarkActivity;
import com.branodor.hospital.function.seeDocDetail.SeeDoctorDetailsActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Video calls, push, chat and call events. */
public class CallJobsTest extends JobTest {

    /**
     * One engine instance is shared by all tests, so each call test returns it to a chat id of 0
     * before it ends.
     */
    private final AVChatManager av = AVChatManager.getInstance();

    @Test
    public void outgoingVideoCall() {
        login(DOCTOR);
        // The helper waits until the detail screen shows its action before anything is tapped.
        SeeDoctorDetailsActivity detail = detail("4003");
        tap(detail.findViewById(R.id.bottom_refresh), "音视频问诊");
        // The service intent comes from the application's started services, separate from the
        // activity that next reads from the detail screen.
        ServiceController<VideoChatService> service = startedService();
        VideoChatActivity call = next(detail, VideoChatActivity.class);
        assertTrue(texts(laidOut(call.getWindow().getDecorView())).contains("正在呼叫陈刚..."));
        await(() -> av.getCurrentChatId() != 0);   // the patient is online: the reminder answers "true"
        // The server must have stored a reminder of type answer for this registration's patient.
        assertEquals("u3003", server.store.find("reminders", "type", "answer").get("patientUserId").getAsString());
        long chatId = av.getCurrentChatId();
        // Agrees as the callee on the chat the engine reports, which moves the call into talking.
        av.calleeAck(chatId, AVChatEventType.CALLEE_ACK_AGREE);
        await(() -> server.store.get("registrations", "registrationId", "4003").has("channelId"));
        // The registration's channelId must be the chat id written as a decimal string.
        assertEquals(String.valueOf(chatId), server.store.get("registrations", "registrationId", "4003").get("channelId").getAsString());
        assertTrue(videoStatus());
        String shown = texts(laidOut(call.getWindow().getDecorView()));
        // The timer shows 00:0 during the first ten seconds, and the calling text has gone.
        assertTrue(shown, shown.contains("00:0") && shown.contains("挂断") && !shown.contains("正在呼叫"));
        // A second start while talking only gives a toast and opens no new call.
        tap(detail.findViewById(R.id.bottom_refresh), "音视频问诊");
        assertEquals("已经在通话中", toast());

        View root = call.getWindow().getDecorView();
        toggles(root, "静音", av::isMicrophoneMute);
        toggles(root, "扬声器", av::isAllRemoteAudioMuted);
        toggles(root, "切换摄像头", av::isFrontCamera);
        // Closing the camera is checked directly rather than with toggles because it also shows a
        // toast.
        tap(root, "关闭摄像头");
        assertTrue(av.isLocalVideoMuted());
        assertEquals("摄像头已关闭", toast());
        // The small and large views swap, so the local render object changes; it is compared by
        // identity.
        Object small = av.getLocalVideoRender();
        call.findViewById(R.id.small_video).performClick();
        assertTrue(small != av.getLocalVideoRender());

        tap(root, "挂断");
        // Hanging up makes the service stop itself; isStoppedBySelf only records that request,
        // which is why the controller still has to destroy it.
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        assertFalse(videoStatus());
        assertEquals(0, av.getCurrentChatId());
        service.destroy();
        finished(call);
    }

    @Test
    public void minimiseToOverlayAndBack() {
        login(DOCTOR);
        SeeDoctorDetailsActivity detail = detail("4001");
        tap(detail.findViewById(R.id.bottom_refresh), "音视频问诊");
        ServiceController<VideoChatService> service = startedService();
        VideoChatActivity call = next(detail, VideoChatActivity.class);
        await(() -> av.getCurrentChatId() != 0);
        av.calleeAck(av.getCurrentChatId(), AVChatEventType.CALLEE_ACK_AGREE);
        tap(call.getWindow().getDecorView(), "扬声器");
        // The speaker state is kept so that the restored screen's icon can be checked against it.
        boolean speakerMuted = av.isAllRemoteAudioMuted();
        tap(call.getWindow().getDecorView(), "小窗");
        // Overlays are not allowed yet, so the minimise tap asks for the permission in a dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("当前无权限，请打开悬浮窗权限"));
        tap(ask.getWindow().getDecorView(), "允许");
        // Tapping allow starts the overlay settings for a result; plain starts are skipped.
        Intent settings = startedForResult(call);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // A cancelled result with no permission gives the failure toast.
        Shadows.shadowOf(call).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("授权失败", toast());
        // Once overlays are allowed, an OK result gives the success toast, and the screen finishes
        // itself.
        ShadowSettings.setCanDrawOverlays(true);
        Shadows.shadowOf(call).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("授权成功", toast());
        finished(call);
        // The VideoChatService intent was already taken by startedService, so the next started
        // service is the floating one.
        Intent floating = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(FloatingService.class, floating).create().startCommand(0, 1);
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The overlay is the view added last to the window manager; clicking it reopens the call.
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        overlays.get(overlays.size() - 1).performClick();
        // The reopened call screen is read through the detail screen's record of started
        // activities.
        VideoChatActivity back = next(detail, VideoChatActivity.class);
        // The restore intent carries the CallType and TimeType extras; TimeType is at least 1 for
        // this call.
        assertEquals(3, back.getIntent().getIntExtra("CallType", 0));
        assertTrue(back.getIntent().getLongExtra("TimeType", 0) >= 1);
        // The background's source drawable id shows which speaker icon is drawn.
        int speaker = Shadows.shadowOf(viewWithText(back.getWindow().getDecorView(), "扬声器").getBackground()).getCreatedFromResId();
        assertEquals(speakerMuted ? R.drawable.video_ysq_laba_icon_1 : R.drawable.video_ysq_laba_icon_2, speaker);   // the speaker control shows the speaker's state
        assertTrue(texts(laidOut(back.getWindow().getDecorView())).contains("挂断"));
        tap(back.getWindow().getDecorView(), "挂断");
        // Hanging up after the restore clears the preference just as a hang-up on the first screen
        // does.
        assertFalse(videoStatus());
        service.destroy();
        finished(back);
    }

    @Test
    public void incomingVideoCall() {
        HomeActivity home = login(DOCTOR);
        // An incoming video call from the patient's user id starts the service and rings.
        av.incomingCall("u3001", AVChatType.VIDEO, null);
        ServiceController<VideoChatService> service = startedService();
        assertEquals(ToneGenerator.TONE_SUP_RINGTONE, ShadowToneGenerator.getPlayedTones().get(0).type()); // it rings
        // The call screen is started from the home screen, since no other screen is open.
        VideoChatActivity call = next(home, VideoChatActivity.class);
        View root = call.getWindow().getDecorView();
        assertTrue(texts(laidOut(root)).contains("接听"));
        tap(root, "接听");
        // Answering is waited on until the preference shows the call as active.
        await(CallJobsTest::videoStatus);
        assertEquals(null, ReflectionHelpers.<Object>getField(AVChatSoundPlayer.instance(), "toneGenerator")); // the ring stopped
        assertTrue(texts(laidOut(root)).contains("挂断"));
        // When the peer hangs up, the timeout toast appears and the call state, preference and
        // service all end.
        av.peerHangUp(av.getCurrentChatId());
        assertEquals("连接超时，对方已离开！", toast());
        assertFalse(videoStatus());
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        finished(call);

        // A second incoming call on the same home screen, this time refused.
        av.incomingCall("u3001", AVChatType.VIDEO, null);
        service = startedService();
        call = next(home, VideoChatActivity.class);
        tap(call.getWindow().getDecorView(), "拒绝");
        // Refusing leaves no current chat and stops the service.
        assertEquals(0, av.getCurrentChatId());
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        finished(call);
    }

    @Test
    public void overlayTakesAPlainTap() throws Exception {
        IncomingMessage message = new IncomingMessage();
        message.type = 1;
        // Starts the overlay directly with an IncomingMessage extra, without any call.
        Robolectric.buildService(FloatingService.class, new Intent(RuntimeEnvironment.getApplication(), FloatingService.class)
                .putExtra("income_message", message)).create().startCommand(0, 1);
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View overlay = overlays.get(overlays.size() - 1);
        // Down and up land on the same point, so there is no drag, and they are 300 ms apart in
        // event time.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(300); // an ordinary press, held a moment on the wall clock the overlay reads
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        // The overlay must be removed from the window manager after the looper runs.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(overlay));
    }

    @Test
    public void outgoingCallEndsOnRefusalOrNoAnswer() {
        login(DOCTOR);
        SeeDoctorDetailsActivity detail = detail("4003");
        // The rounds run on the same detail screen, refusal first, so each round must end the call
        // fully before the next tap.
        for (boolean refuse : new boolean[]{true, false}) {
            tap(detail.findViewById(R.id.bottom_refresh), "音视频问诊");
            ServiceController<VideoChatService> service = startedService();
            VideoChatActivity call = next(detail, VideoChatActivity.class);
            await(() -> av.getCurrentChatId() != 0);
            if (refuse) {
                av.calleeAck(av.getCurrentChatId(), AVChatEventType.CALLEE_ACK_REJECT);
            } else {
                ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);   // no answer within a minute
                // Letting the time pass with no answer ends the call in the engine.
                assertEquals(0, av.getCurrentChatId());
            }
            assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
            assertFalse(videoStatus());
            service.destroy();
            finished(call);
        }
        // Neither round stores a channelId, because no call was ever agreed.
        assertFalse(server.store.get("registrations", "registrationId", "4003").has("channelId"));
    }

    @Test
    public void pushNotification() {
        login(DOCTOR);
        // Login sets the push alias to the user id stored in the login table.
        assertEquals(AppLoginTable.getFromDb().getUserid(), JPushInterface.getAlias());
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.onNotification(app, 2, "排班通知", "您下周的门诊排班已发布");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification must use the app's custom layout.
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals(R.layout.view_customer_notitfication_layout, shown.contentView.getLayoutId());
        // The RemoteViews are applied into a real view tree so that texts can read what they show.
        String text = texts(shown.contentView.apply(app, new FrameLayout(app)));
        assertTrue(text, text.contains("排班通知") && text.contains("您下周的门诊排班已发布"));
    }

    @Test
    public void chatEventsReachTheirScreens() {
        // The unread count is cleared first, so after the single message below the badge reads
        // exactly 1.
        NIMClient.getService(MsgService.class).clearUnreadCount("u3001", SessionTypeEnum.P2P);
        HomeActivity home = login(DOCTOR);
        tap(home.getWindow().getDecorView(), "图文咨询");
        MainConsultActivity main = next(home, MainConsultActivity.class);
        await(() -> texts(fragmentView(main, ConsultingListFragment.class)).contains("李明"));
        // a message from the patient in consultation: the list reloads with its unread count
        NIMClient.getService(MsgService.class).receive(MessageBuilder.createTextMessage("u3001", SessionTypeEnum.P2P, "医生，药吃完了"));
        // texts puts a newline after each text, so the count 1 directly follows the label.
        await(() -> texts(fragmentView(main, ConsultingListFragment.class)).contains("查看病历资料\n1\n"));
        // a custom notification reloads it too
        server.store.get("consults", "id", "5002").addProperty("consultStatus", "2");
        // The notification carries no status; the reload reads consult 5002's changed status from
        // the store.
        CustomNotification note = new CustomNotification();
        note.setSessionId("u3003");
        note.setSessionType(SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).receive(note);
        await(() -> texts(fragmentView(main, ConsultingListFragment.class)).contains("陈刚"));
        // the chat session's actions open condition data and the patient remark
        UserChatInfoModel patient = new UserChatInfoModel();
        patient.id = "5003";
        patient.userId = "u3001";
        patient.name = "李明";
        // The broadcast's receiver runs on the main looper, so idling it first lets the started
        // activity exist before next reads it.
        BroadcastManager.getInstance(main).sendBroadcast("com.branodor.imagechat.bqzl", patient);
        ShadowLooper.idleMainLooper();
        ConditionDataActivity condition = next(main, ConditionDataActivity.class);
        // The screen loads its content by request, so the test waits for the text.
        await(() -> texts(laidOut(condition.getWindow().getDecorView())).contains("腹痛两天，饭后明显。"));
        BroadcastManager.getInstance(main).sendBroadcast("com.branodor.imagechat.hzbz", patient);
        ShadowLooper.idleMainLooper();
        next(main, PatientRemarkActivity.class);
        // Clears the count again so that later tests start with no unread messages.
        NIMClient.getService(MsgService.class).clearUnreadCount("u3001", SessionTypeEnum.P2P);
    }

    /**
     * Opens the detail screen for a registration in the clinicing state and waits until its
     * audio-video action is shown.
     */
    private SeeDoctorDetailsActivity detail(String registrationId) {
        MainRecycleModel m = new MainRecycleModel();
        m.id = registrationId;
        m.waitOrReceived = MainRecycleModel.Type_Clinicing;
        Application app = RuntimeEnvironment.getApplication();
        SeeDoctorDetailsActivity d = launch(SeeDoctorDetailsActivity.class,
                new Intent(app, SeeDoctorDetailsActivity.class).putExtra("Action_Data", m));
        await(() -> viewWithText(laidOut(d.findViewById(R.id.bottom_refresh)), "音视频问诊") != null);
        return d;
    }

    /** The service the app started last, run as Android runs it. */
    private static ServiceController<VideoChatService> startedService() {
        // Each call takes one intent from the application's started services, so calls must match
        // the order in which services were started.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue("no service started", intent != null);
        return Robolectric.buildService(VideoChatService.class, intent).create().startCommand(0, 1);
    }

    /** Taps the call control and checks it flips the engine state. */
    private static void toggles(View root, String control, BooleanSupplier state) {
        // The state before the tap must flip once the control is tapped; the control's text names
        // the assertion.
        boolean before = state.getAsBoolean();
        tap(root, control);
        assertEquals(control, !before, state.getAsBoolean());
    }

    private static boolean videoStatus() {
        // True while a call is active: set when talking begins and cleared when the call ends.
        return PreferenceHelper.getPreferences("PREFERENCE_HYKD").getBoolean("video_status");
    }
}
