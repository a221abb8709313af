/*
 * Runs one audio or video call through AVChatManager as an Android service, either placed after a
 * registration or received as an incoming call. The two static starters pack the call details into
 * an Intent. onStartCommand builds the controller and registers the SDK observers, then
 * readCallIntent fills the call fields and startCallFlow plays a ring, opens VideoChatActivity
 * and, for outgoing calls, asks the server before placeVideoCall dials through callHandler. SDK
 * observers and EventBus commands from the screen then accept, mute, switch or end the call,
 * mostly through endCallWithCode or hangUpWithReason, which clear video_status and stop the
 * service.
 */
package com.branodor.hospital.chat.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.app.BaseApp;
import com.branodor.hospital.base.base.other.BaseService;
import com.branodor.hospital.base.model.IncomingMessage;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.net.StringNetResponse;
import com.branodor.hospital.base.util.LogUtils;
import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.chat.nim.NimCallAudioManager;
import com.branodor.hospital.chat.nim.NimChatHelper;
import com.branodor.hospital.chat.nim.avchat.AVChatSessionManager;
import com.branodor.hospital.chat.nim.avchat.ResultCallback;
import com.branodor.hospital.chat.nim.avchat.SimpleAVChatStateObserver;
import com.branodor.hospital.chat.nim.controll.AVChatController;
import com.branodor.hospital.chat.nim.controll.AVChatSoundPlayer;
import com.branodor.hospital.chat.nim.receiver.PhoneCallStateObserver;
import com.branodor.hospital.chat.nim.util.log.AVChatDiagnosticLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the state of the current call in plain fields that every observer and command handler
 * reads; a new start command overwrites them.
 */
public class VideoChatService extends BaseService {

    /**
     * Passed to PermissionUtils.a after an outgoing call succeeds; only the camera is listed.
     */
    private final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Receives every call state report (calling, joined, established, finished and so on); a new
     * instance is made in initCallComponents on each start command.
     */
    private VideoChatEventPublisher reporter;

    /**
     * Wraps the SDK call operations and also holds its own copy of the chat data, which the ack
     * and hang-up observers read.
     */
    private AVChatController chatController;
    /**
     * For incoming calls this comes from the intent; for outgoing calls it is replaced by the data
     * returned from the call request.
     */
    private AVChatData chatData;
    private String account;
    private String displayName;
    private String registerNum;
    private String doctorName;
    private int callType;
    /**
     * 0 means an incoming call carrying AVChatData and 1 an outgoing call from a registration; -1
     * (no extra) matches neither case in readCallIntent.
     */
    public int sourceType = -1;
    /**
     * True for an incoming call; chooses the ring tone and is passed to the session timeout
     * observer.
     */
    private boolean inCalling = false;
    private boolean callEstablished = false;

    private PreferenceHelper prefs;

    /**
     * Any message places the call, whatever its what value; the request callback and the reminder
     * Timer thread post here instead of calling placeVideoCall directly, so the call runs on the
     * looper of the thread that built the service.
     */
    Handler callHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            placeVideoCall();
        }
    };

    /**
     * Written from the request callback and read in onDestroy; volatile lets onDestroy see the
     * latest timer so a pending delayed call can be cancelled.
     */
    private volatile Timer reminderTimer;

    /**
     * Starts the service for an outgoing call; readCallIntent reads the account, register number,
     * doctor name and call type extras only when sourceType is 1.
     */
    public static void startVideoCallFromRegistration(Context context, String account,
                                                      String displayName, String registerNum, int callType, int sourceType,String doctorName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, VideoChatService.class);
        intent.putExtra("KEY_ACCOUNT", account);
        intent.putExtra("KEY_DISPLAY_NAME", displayName);
        intent.putExtra("REGISTER_NUM", registerNum);
        // False marks the call as outgoing, which selects the CONNECTING tone or the registration
        // branch in startCallFlow.
        intent.putExtra("KEY_IN_CALLING", false);
        intent.putExtra("KEY_CALL_TYPE", callType);
        intent.putExtra("source", sourceType);
        intent.putExtra("DOCTOR_NAME", doctorName);
        context.startService(intent);
    }


    /**
     * Starts the service for an incoming call; the AVChatData extra is read back only when
     * sourceType is 0.
     */
    public static void startIncomingCall(Context context, AVChatData chatData,
                                         String displayName, int sourceType) {
        Intent intent = new Intent();
        intent.setClass(context, VideoChatService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_CALL_CONFIG", chatData);
        intent.putExtra("KEY_DISPLAY_NAME", displayName);
        intent.putExtra("KEY_IN_CALLING", true);
        intent.putExtra("source", sourceType);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * inCalling is read before initCallComponents so observeTimeout registers with this call's
     * direction; the controller, however, is built before readCallIntent, so it gets the chatData
     * left from the previous start (null on the first one) until setChatData is called.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        inCalling = intent.getBooleanExtra("KEY_IN_CALLING", false);
        initCallComponents();
        readCallIntent(intent);
        // prefs is assigned after startCallFlow; only observer callbacks and the hang-up helpers
        // write video_status through it.
        prefs = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        return super.onStartCommand(intent, flags, startId);
    }

    private void readCallIntent(Intent intent) {

        inCalling = intent.getBooleanExtra("KEY_IN_CALLING", false);
        displayName = intent.getStringExtra("KEY_DISPLAY_NAME");
        sourceType = intent.getIntExtra("source", -1);

        // Example: an incoming intent with source 0 takes account and call type from the
        // AVChatData; an outgoing one with source 1 reads them from separate extras.
        switch (sourceType) {
            case 0:
                chatData = (AVChatData) intent.getSerializableExtra("KEY_CALL_CONFIG");
                // The chat type value from the SDK data is stored so it can be compared with
                // AVChatType values later.
                callType = chatData.getChatType().getValue();
                account = chatData.getAccount();
                break;


            case 1:
                account = intent.getStringExtra("KEY_ACCOUNT");
                registerNum = intent.getStringExtra("REGISTER_NUM");
                doctorName = intent.getStringExtra("DOCTOR_NAME");
                // A missing KEY_CALL_TYPE gives -1, which is not the audio value, so startCallFlow
                // takes the video branch.
                callType = intent.getIntExtra("KEY_CALL_TYPE", -1);
                break;
        }

        startCallFlow();
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending reminder timer and clearing handler messages keeps a call from
        // being placed after the service has stopped.
        Timer pendingTimer = reminderTimer;
        if (pendingTimer != null) {
            pendingTimer.cancel();
        }
        callHandler.removeCallbacksAndMessages(null);
        reporter.postFinish(isVideoCall());
        IncomingMessage incomingMessage = new IncomingMessage();
        // onInComeingMessage in this class acts only on type 2, so this type-3 event is left to
        // other subscribers.
        incomingMessage.type = 3;
        postEvent(incomingMessage);
        // Unregisters the same observer instances that initCallComponents registered.
        observeCallEvents(false);
        super.onDestroy();
    }

    private void initCallComponents() {
        reporter = new VideoChatEventPublisher();
        // Registers all observers right away, so SDK events can arrive before readCallIntent has
        // filled account and callType.
        chatController = new AVChatController(this, chatData);
        observeCallEvents(true);
    }

    private void startCallFlow() {
        // Audio calls only play a tone here. Video calls split by direction: incoming calls with
        // source 0 ring and open the call screen, other incoming sources do nothing, and outgoing
        // calls open the screen and then send the answer reminder.
        if (callType == AVChatType.AUDIO.getValue()) {
            if (inCalling) {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            } else {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
            }
        } else {
            if (inCalling) {
                if (sourceType == 0) {
                    chatController.setChatData(chatData);
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                    reporter.postReceiving(account, true);
                    // The screen is opened only when a.a() returns an activity; otherwise the call
                    // rings with no screen started here.
                    Activity topActivity = com.blankj.utilcode.util.a.a();
                    if (topActivity != null) {
                        VideoChatActivity.startDirectCall(topActivity, account, displayName);
                    }

                }
            } else {
                Activity topActivity = com.blankj.utilcode.util.a.a();
                if (topActivity != null) {
                    VideoChatActivity.startCallWithRegisterNumber(topActivity, account, displayName, registerNum);
                }

                // The reminder request is sent from a new thread, and every outcome is handed back
                // to callHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        NetRequestFactory.buildRequest("/api/doctorTreatment/registration/remindAnswer")
                                .bindActivity(com.blankj.utilcode.util.a.a())
                                .responseType(StringNetResponse.class)
                                .showLoading(true)
                                .params(new ParamsBuilder() {
                                    @Override
                                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                                        // The server is told which patient account to remind and
                                        // which doctor is calling.
                                        params.put("patientUserId", account);
                                        params.put("doctorName",doctorName);
                                    }
                                })
                                .request(new RequestCallback2() {
                                    @Override
                                    public void onStart(RequestInfo requestInfo) {
                                    }

                                    @Override
                                    public void onSuccess(RequestInfo requestInfo, Object o) {
                                        handleRemindAnswer(requestInfo,(StringNetResponse) o);
                                    }

                                    // A failed reminder still places the call immediately.
                                    @Override
                                    public void onFailure(String errorMsg, String msg) {
                                        Message message = new Message();
                                        message.what = 0;
                                        callHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void onComplete() {
                                    }

                                    // Calls right away when the server answers "true", otherwise after 20 seconds
                                    public void handleRemindAnswer(RequestInfo requestInfo, StringNetResponse response){
                                        // Only the exact string "true" counts; null data or any
                                        // other text takes the delayed path.
                                        if("true".equals(response.getData())){
                                            Message message = new Message();
                                            message.what = 0;
                                            callHandler.sendMessage(message);
                                        } else {
                                            // The timer is stored before scheduling so onDestroy
                                            // can cancel it; the task cancels its own Timer after
                                            // firing so the timer thread ends.
                                            final Timer timer = new Timer();
                                            reminderTimer = timer;
                                            TimerTask timerTask = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Message message = new Message();
                                                    message.what = 0;
                                                    callHandler.sendMessage(message);
                                                    timer.cancel();
                                                }
                                            };
                                            // 20 * 1000 = 20000 ms, so the call is placed 20
                                            // seconds after a non-"true" answer.
                                            timer.schedule(timerTask,20*1000);

                                        }

                                    }
                                });
                    }
                }).start();
            }
        }
    }

    /**
     * The request is always made as VIDEO, whatever callType holds.
     */
    private void placeVideoCall() {

        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        reporter.postCalling(account, true);
        chatController.call(account, AVChatType.VIDEO, new ResultCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData chatData) {
                // The returned data is stored both here and in the controller so the ack observers
                // can match its chat id.
                VideoChatService.this.chatData = chatData;
                chatController.setChatData(VideoChatService.this.chatData);
                // When PermissionUtils.a returns false the message goes to e.a and the call is
                // left running; cameraGranted is set only on true.
                if (!PermissionUtils.a(requiredPermissions)) {
                    e.a("没有相机权限");
                } else {
                    cameraGranted = true;
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                e.a("呼叫失败:" + errorMsg);
                // A failed call request stops the service, and onDestroy reports the finish.
                stopSelf();
            }
        });
    }

    /**
     * The flag registers (true) or unregisters (false) all eight observers; removal works because
     * the same field instances are passed both times.
     */
    private void observeCallEvents(boolean someAct) {
        AVChatManager.getInstance().observeAVChatState(stateListener, someAct);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, someAct);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, someAct);
        AVChatManager.getInstance().observeControlNotification(controlObserver, someAct);
        // The session manager also gets inCalling so it knows the direction of the call being
        // timed.
        AVChatSessionManager.instance().observeTimeout(timeoutObserver, someAct, inCalling);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, someAct);
        PhoneCallStateObserver.instance().observeAutoHangUp(phoneCallObserver, someAct);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, someAct);
    }

    private SimpleAVChatStateObserver stateListener = new SimpleAVChatStateObserver() {

        @Override
        public void onAVRecordingCompletion(String account, String filePath) {
            if (account != null && filePath != null && filePath.length() > 0) {
                e.a("音视频录制已结束, 账号：" + account + " 录制文件已保存至：" + filePath);
            } else {
                e.a("录制已结束.");
            }
        }

        @Override
        public void onAudioRecordingCompletion(String filePath) {
            if (filePath != null && filePath.length() > 0) {
                e.a("音频录制已结束, 录制文件已保存至：" + filePath);
            } else {
                e.a("录制已结束.");
            }
        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {
            if (callType == AVChatType.VIDEO.getValue()) {
            }
        }

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int offset) {
            LogUtils.info("SimpleAVChatStateObserver.class", "audioFile --------> "+audioFile + " videoFile -> " + videoFile);
            onConnectServerResult(code);
        }

        @Override
        public void onUserJoined(String account) {
            LogUtils.info("SimpleAVChatStateObserver.class", "onUserJoin -------> "+account);
            reporter.postUserJoined(account, isVideoCall());
        }

        // When the other side leaves, video_status is cleared and the call is ended with code 2
        // before the leave is reported.
        @Override
        public void onUserLeave(String account, int event) {
            LogUtils.error("SimpleAVChatStateObserver.class", "onUserLeave --------> " + account + "   event：" + event);
            prefs.putBoolean2("video_status", false).commit();
            endCallWithCode(2);
            reporter.postUserLevel(account, event, isVideoCall());
        }

        @Override
        public void onCallEstablished() {
            LogUtils.error("SimpleAVChatStateObserver.class", "onCallEstablished");
            prefs.putBoolean2("video_status", true).commit();
            // Timeout watching is switched off once the call is established, so the timeout
            // observer cannot end a call that is already connected.
            AVChatSessionManager.instance().observeTimeout(timeoutObserver, false, inCalling);
            // A time base of 0 means unset, so the first establishment sets it and later ones keep
            // the original start time.
            if (chatController.getTimeBase() == 0) {
                chatController.setTimeBase(SystemClock.elapsedRealtime());
            }
            reporter.postCallEstablished(account, isVideoCall(), inCalling);
            callEstablished = true;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return true;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return true;
        }
    };

    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent chatExitEvent) {
            // chatData is refreshed from the controller so the id check uses the controller's
            // current call.
            chatData = chatController.getChatData();
            LoggerUtils.error("异常挂断", "异常挂断");
            // Only a hang-up for the current chat id counts; it is reported as a timeout and ends
            // through hangUpWithReason(2), which calls finishCall(2).
            if (chatData != null
                    && chatData.getChatId() == chatExitEvent.getChatId()) {
                reporter.postCallingTimeOut(account, isVideoCall());
                hangUpWithReason(2);
            }
        }
    };

    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {

            AVChatData data = chatController.getChatData();
            if (data != null && data.getChatId() == ackInfo.getChatId()) {
                // Busy maps to 6 (controller hangUp(2)) and reject maps to 5 (finishCall(5));
                // agree keeps the call and marks it established both here and in the controller.
                // Other events and other chat ids are ignored.
                if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                    LogUtils.errorWithDefaultTag("CALLEE_ACK_BUSY");
                    hangUpWithReason(6);
                } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                    LogUtils.errorWithDefaultTag("CALLEE_ACK_REJECT");
                    hangUpWithReason(5);
                } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                    LogUtils.errorWithDefaultTag("CALLEE_ACK_AGREE");
                    AVChatSoundPlayer.instance().stop();
                    chatController.isCallEstablished.set(true);
                    callEstablished = true;

                    // The chat id is sent as a string, for example 12345 becomes "12345".
                    reporter.postCallAgree(account, isVideoCall(),ackInfo.getChatId()+"");

                }
            }
        }
    };

    Observer<Integer> timeoutObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer event) {

            // Any timeout event ends the call with code 19 after reporting it.
            reporter.postReceivingTimeOut(account, isVideoCall());
            prefs.putBoolean2("video_status", false).commit();
            endCallWithCode(19);
        }
    };

    Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent controlEvent) {
            handleControlEvent(controlEvent);
        }
    };
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent ackInfo) {
            // Handles the current call being answered or rejected on another client of the same
            // account; the local ring stops and the service stops either way.
            if (chatData != null && chatData.getChatId() == ackInfo.getChatId()) {
                AVChatSoundPlayer.instance().stop();
                String client = null;
                // Client types 1, 2, 4, 16 and 64 are named; any other value leaves client null,
                // so no message is shown but the service still stops.
                switch (ackInfo.getClientType()) {
                    case 1:
                        client = "Android";
                        break;
                    case 4:
                        client = "Windows";
                        break;
                    case 16:
                        client = "Web";
                        break;
                    case 2:
                        client = "iOS";
                        break;
                    case 64:
                        client = "Mac";
                        break;
                }
                if (client != null) {
                    e.a("通话已在" + client + "端被" + (ackInfo.getEvent() ==
                            AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！"));
                }
                stopSelf();
            }
        }
    };
    /**
     * Any event from the phone call observer ends the call through hangUpWithReason(6), which
     * becomes hangUp(2).
     */
    Observer<Integer> phoneCallObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            hangUpWithReason(6);
        }
    };

    Observer<StatusCode> loginStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {

            // Only a status that will not auto-login triggers logout and stop; other status
            // changes are ignored.
            if (statusCode.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                NimChatHelper.instance().logout(BaseApp.getInstance());
                stopSelf();
            }
        }
    };

    /**
     * Only 200 counts as success, and it is only logged; other codes pass a message with a fixed
     * number to e.a, for example 401 with 10, and the service keeps running.
     */
    protected void onConnectServerResult(int code) {
        LogUtils.info("=============VC===========", "result code->" + code);
        if (code == 200) {
            LogUtils.info("=============VC===========", "onConnectServer success");
        }else if (code == 101) {
            e.a("连接超时:" + 19);

        } else if (code == 401) {
            e.a("验证失败:" + 10);

        }else if (code == 417) {
            e.a("无效的channelId:" + 14);
        } else {
            e.a("连接服务器错误，直接退出:" + 10);
        }

    }

    /**
     * Sends control command 6 for the current chatData; handleControlEvent calls this when the
     * remote side sends 5, so a request of 5 is answered with 6.
     */
    public void switchAudioToVideo() {
        AVChatManager.getInstance()
                .sendControlCommand(chatData.getChatId(),
                        (byte) 6, new AVChatCallback<Void>() {

                            @Override
                            public void onSuccess(Void v) {
                                onAudioToVideoAck(v);
                            }

                            public void onAudioToVideoAck(Void v) {
                                AVChatDiagnosticLog.info("=============VC===========",
                                        "receiveAudioToVideo onSuccess");
                                // On success the switch is reported as agreed; failures and
                                // exceptions are only logged.
                                reporter.postAgreeAudioToVideo(account, isVideoCall());
                            }

                            @Override
                            public void onFailed(int code) {
                                AVChatDiagnosticLog.info("=============VC===========",
                                        "receiveAudioToVideo onFailed");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                AVChatDiagnosticLog.info("=============VC===========",
                                        "receiveAudioToVideo onException");
                            }
                        });
    }

    /**
     * Hangs up with the given code first and then clears video_status, in the reverse order of
     * hangUpWithReason.
     */
    private void endCallWithCode(int code) {
        chatController.hangUp(code);
        prefs.putBoolean2("video_status", false).commit();
        stopSelf();
    }

    /**
     * Example: exitCode 6 calls hangUp(2), while 5 or 2 call finishCall with that same code;
     * video_status is cleared before either.
     */
    private void hangUpWithReason(int exitCode) {

        prefs.putBoolean2("video_status", false).commit();
        if (exitCode == 6) {
            chatController.hangUp(2);
        } else {
            chatController.finishCall(exitCode);
        }
        stopSelf();
    }

    private boolean isVideoCall() {
        // Compares with the SDK video value, so it becomes true after a remote audio-to-video
        // agreement changes callType.
        return callType == AVChatType.VIDEO.getValue();
    }

    /**
     * Set after a successful outgoing call with camera permission, or after an incoming call is
     * accepted.
     */
    private boolean cameraGranted = false;
    // Set on pause; the controller is resumed on the next resume command
    boolean pausedInBackground = false;
    /**
     * True only while the accept request is outstanding; both outcomes clear it.
     */
    boolean receivingCall = false;

    /**
     * The data passed in replaces chatData and the account; the accept is always made as VIDEO,
     * and an error stops the service.
     */
    private void acceptIncomingCall(AVChatData data) {
        receivingCall = true;
        this.chatData = data;
        chatController.setChatData(chatData);
        account = chatData.getAccount();
        chatController.accept(AVChatType.VIDEO, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                receivingCall = false;
                cameraGranted = true;
            }

            @Override
            public void onError(int code, String errorMsg) {
                receivingCall = false;
                stopSelf();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInComeingMessage(IncomingMessage message) {
        // Only type 2 acts here: the app's stored incoming message is cleared and the timed call
        // screen opens with message.time.
        if (message == null) {
            return;
        }
        if (message.type == 2) {

            BaseApp.getInstance().setIncomingMessage(null);
            VideoChatActivity.startTimedCall(com.blankj.utilcode.util.a.a(), account, message.time);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommandMessage(CallCommand command) {
        // Commands are matched by exact type string and each handled branch returns, so one
        // command does one thing; unknown types fall through to the camera checks and then do
        // nothing.
        if (command == null || command.type == null) {
            return;
        }
        if (command.type.equals("Type_onResume")) {
            // Resume acts only after a pause, so repeated resume commands do not resume the
            // controller again.
            if (pausedInBackground) {
                chatController.resume();
                pausedInBackground = false;
            }
            return;
        }

        if (command.type.equals("Type_onPause")) {
            pausedInBackground = true;
            // Any exception from ending the call is swallowed so the observers are still removed
            // and the call audio is still turned off.
            try {
                endCallWithCode(2);
            } catch (Exception e) {
            }

            observeCallEvents(false);
            NimCallAudioManager.instance().setActive(false);
            return;
        }

        // The destroy command is accepted with no action here; onDestroy does the cleanup when the
        // service stops.
        if (command.type.equals("Type_onDestory")) {
            return;
        }

        if (command.type.equals("Type_hangUp")) {
            endCallWithCode(2);
            return;
        }

        if (command.type.equals("Type_receiveCall")) {

            // Accepts the chatData read from the intent for source 0.
            acceptIncomingCall(chatData);
            return;
        }

        if (command.type.equals("Type_mute")) {
            // Toggles by reading the current state and setting its opposite, so muted becomes
            // unmuted and the reverse.
            boolean isMute = AVChatManager.getInstance().isAllRemoteAudioMuted();
            AVChatManager.getInstance().muteAllRemoteAudio(!isMute);
            return;
        }

        if (command.type.equals("Type_MicrophoneMute")) {
            boolean isMute = AVChatManager.getInstance().isMicrophoneMute();
            AVChatManager.getInstance().setMicrophoneMute(!isMute);
            return;
        }

        if (command.type.equals("Type_switchCamera")) {
            chatController.switchCamera();
            return;
        }
        if (command.type.equals("Type_switchLocalAndRemote")) {

            return;
        }
        if (command.type.equals("Type_switchToAudio")) {

            return;
        }
        if (command.type.equals("Type_switchToVideo")) {

            return;
        }
        // These two commands hide (true) or show (false) the local video stream without ending the
        // call.
        if("Type_closeCamera".equals(command.type)){
            AVChatManager.getInstance().muteLocalVideo(true);
        } else if("Type_openCamera".equals(command.type)){
            AVChatManager.getInstance().muteLocalVideo(false);
        }
    }


    private void handleControlEvent(AVChatControlEvent controlEvent) {
        // Only control events for the SDK's current chat id are handled; events for any other id
        // are dropped.
        long chatId = AVChatManager.getInstance().getCurrentChatId();
        if (chatId == controlEvent.getChatId()) {
            switch (controlEvent.getControlCommand()) {
                case 5:
                    switchAudioToVideo();
                    break;
                // The remote side agreed to video, so callType changes and isVideoCall returns
                // true from here on.
                case 6:
                    callType = AVChatType.VIDEO.getValue();
                    reporter.postAgreeAudioToVideo(account, isVideoCall());
                    break;
                case 7:
                    e.a("对方不同意音频切换成视频");
                    break;
                case 8:
                    reporter.postVideoToAudio(account, isVideoCall());
                    break;
                case 4:
                    reporter.postRemoteVideoOn(account, isVideoCall());

                    break;
                case 3:
                    reporter.postRemoteVideoOff(account, isVideoCall());
                    break;
                default:
                    break;
            }
        }
    }


}
