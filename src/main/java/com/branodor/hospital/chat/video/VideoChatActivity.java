/*
 * Runs the video call screen in one of three modes chosen by the CallType extra. Mode 1 shows an
 * incoming call. Mode 2 shows an outgoing call tied to an outpatient registration number. Mode 3
 * opens straight into a call in progress, starting from a given elapsed time. buildUiView reads
 * the extras and sets the first state. The VideoChatCommandDispatcher listener set up in onCreate
 * then updates the view and callState (1 calling, 2 incoming, 3 in call, 4 hung up). Buttons and
 * the back and home keys send commands through the dispatcher. Shrinking to the small window hands
 * the call to FloatingService in an IncomingMessage, asking for overlay permission first on API 23
 * and later.
 */
package com.branodor.hospital.chat.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.model.IncomingMessage;
import com.branodor.hospital.base.mvp.BasePresenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.NetConstants;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import java.util.HashMap;

/**
 * 视频聊天界面
 */
public class VideoChatActivity extends BaseActivity {

    private VideoChatUiView uiView;

    /**
     * Created in onCreate after the callType check; the action handlers and onKeyDown send every
     * command through it.
     */
    private VideoChatCommandDispatcher callController;

    /**
     * The default 2 is overwritten in buildUiView from the CallType extra, which falls back to -1
     * when absent.
     */
    private int callType = 2;

    private long timeLimit;     // 已通话时长
    private int callState;      // 当前通话状态：1 呼叫中，2 来电，3 通话中，4 已挂断
    private String registerNumber;  // 门诊号

    private String accountType;
    private String displayName;

    /**
     * Kept so onActivityResult can start FloatingService with the same message after the
     * permission screen returns.
     */
    private IncomingMessage incomingMessage;

    // 本地摄像头开启状态
    private boolean cameraEnabled = true;

    /**
     * The only presenter; it reaches the base class through getPresenterArray.
     */
    private VideoChatController presenter = new VideoChatController();

    /**
     * 使用参与者开始语音或视频聊天。
     */
    public static void startCallWithRegisterNumber(Context context, String account, String displayName, String registerNumber) {
        // Mode 2: only this starter passes RegisterNumber, which onRemindPatient later sends to
        // the server.
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra("CallType", 2);
        intent.putExtra("AccountType", account);
        intent.putExtra("DisplayNameType", displayName);
        intent.putExtra("RegisterNumber", registerNumber);
        context.startActivity(intent);
    }

    /**
     * 使用参与者开始语音或视频聊天。
     */
    public static void startDirectCall(Context context, String account, String displayName) {
        // Mode 1: no RegisterNumber is passed, so registerNumber stays null.
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra("CallType", 1);
        intent.putExtra("AccountType", account);
        intent.putExtra("DisplayNameType", displayName);
        context.startActivity(intent);
    }

    /**
     * 开始定时通话
     */
    public static void startTimedCall(Context context, String account, long time) {
        // Mode 3: no display name is passed, so setCalleeName receives null; time is the elapsed
        // time the counter resumes from.
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra("CallType", 3);
        intent.putExtra("AccountType", account);
        intent.putExtra("TimeType", time);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter[] getPresenterArray() {
        return getPresenters();
    }

    protected VideoChatController[] getPresenters() {
        return new VideoChatController[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // The view is created before its listener and the mode setup below, because both use
        // uiView.
        uiView = new VideoChatUiView(this);
        uiView.setActionListener(new VideoChatUiView.ViewActionListener() {
            @Override
            public void onCall() {
                callController.sendHangUp();
            }

            @Override
            public void onLockAudio() {
                // The mute state is read back from AVChatManager after the command instead of
                // being flipped locally, so the icon follows the engine's state.
                callController.sendMute();
                boolean mute = AVChatManager.getInstance().isAllRemoteAudioMuted();

                uiView.setMute(mute);
            }

            @Override
            public void onVoice() {
                callController.sendMicrophoneMute();
                boolean mute = AVChatManager.getInstance().isMicrophoneMute();

                uiView.setMicrophoneMute(mute);
            }

            @Override
            public void onSwitchToSmallWindow() {
                sendCallMessage();
            }

            @Override
            public void onCameraExchange() {
                callController.sendSwitchCamera();
            }

            @Override
            public void onSmallVideoClick() {
                callController.sendSwitchLocalAndRemote();
            }

            @Override
            public void onIncomeReceive() {
                callController.sendReceiveCall();
            }

            @Override
            public void onIncomeRefuse() {
                callController.sendHangUp();
            }

            @Override
            public void onBack() {
                // Back from the UI hangs up and finishes at once, without waiting for onFinish.
                callController.sendHangUp();
                finish();
            }

            @Override
            public void onCloseCamera() {
                // cameraEnabled is the only record of the local camera state; each press flips it,
                // starting from enabled.
                if (cameraEnabled) {
                    callController.sendCloseCamera();
                    uiView.closeLocalCamera();
                    e.a("摄像头已关闭");
                    cameraEnabled = false;
                } else {
                    callController.sendOpenCamera();
                    uiView.openLocalCamera();
                    e.a("摄像头已打开");
                    cameraEnabled = true;
                }
            }
        });

        // -1 marks a launch without CallType. No mode branch below matches it, and onCreate then
        // returns before creating callController.
        callType = getIntent().getIntExtra("CallType", -1);
        accountType = getIntent().getStringExtra("AccountType");
        registerNumber = getIntent().getStringExtra("RegisterNumber");
        displayName = getIntent().getStringExtra("DisplayNameType");

        uiView.setCalleeName(displayName);
        uiView.setCallerAccount(accountType);

        // Each mode sets the matching callState: incoming 2, outgoing 1, in progress 3.
        if (callType == 1) {
            uiView.showIncoming(accountType);
            callState = 2;
        } else if (callType == 2) {
            uiView.showCalling();
            callState = 1;
        } else if (callType == 3) {
            // Mode 3 starts in the in-call layout, seeding the counter with the passed time (0 if
            // absent) and the current remote-mute state.
            timeLimit = getIntent().getLongExtra("TimeType", 0);
            uiView.setCurrentTime(timeLimit);
            boolean mute = AVChatManager.getInstance().isAllRemoteAudioMuted();
            uiView.setMute(mute);
            uiView.startVideoCall(accountType);
            callState = 3;
        }
        return uiView;
    }

    protected void logCommand(CallCommand command) {
        LoggerUtils.error("========command======", command.toString());
    }

    // 提醒病人
    private void remindPatient(String registerNumber) {
        // Posts the registration number as regiNumber without a loading indicator; the response is
        // parsed as NetConstants.
        NetRequestFactory.buildRequest("/api/doctorTreatment/registration/remindPatient")
                .with(this)
                .showLoading(false)
                .responseClass(NetConstants.class)
                .params(new ParamsBuilder() {
                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams json) {
                        params.put("regiNumber", registerNumber);
                    }
                })
                .request(new RequestCallback2() {
                    @Override
                    public void onStart(RequestInfo requestInfo) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(RequestInfo requestInfo, Object response) {
                        NetConstants result = (NetConstants) response;
                        handleResponse(requestInfo, result);
                    }

                    public void handleResponse(RequestInfo requestInfo, NetConstants result) {


                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLigthFullScreen();

        if (callType == -1) return;
        setWindowFlags();

        // Dispatcher events drive the screen. Each handler logs the command, updates uiView and,
        // where the call phase changes, callState, which onKeyDown reads.
        callController = new VideoChatCommandDispatcher();
        callController.setListener(new VideoChatCommandDispatcher.VideoChatCommandListener() {
            @Override
            public void onUserJoined(CallCommand command) {
                logCommand(command);
                uiView.showLocalPreview(command.joinedAccount);
                callState = 3;
            }

            @Override
            public void onCalling(CallCommand command) {
                logCommand(command);
                uiView.showCalling();
                callState = 1;
            }

            @Override
            public void onFinish(CallCommand command) {
                logCommand(command);
                // On hang-up the view is released and state 4 is set before finishing.
                // finishIfAllowed always finishes here because canFinish returns true.
                uiView.release();
                callState = 4;
                finishIfAllowed();
            }

            @Override
            public void onReceiving(CallCommand command) {
                logCommand(command);
                uiView.showIncoming(command.account);
                callState = 2;
            }

            @Override
            public void onRemoteVideoShown(CallCommand command) {
                logCommand(command);
                uiView.showRemoteVideo(command.account);
            }

            @Override
            public void onCallingTimeOut(CallCommand command) {
                e.a("连接超时，对方已离开！");
                logCommand(command);
            }

            @Override
            public void onVideoToAudio(CallCommand command) {
                logCommand(command);
                uiView.hideVideos();
            }

            @Override
            public void onAgreeAudioToVideo(CallCommand command) {
                logCommand(command);
                uiView.startVideoCall(command.account);
            }

            @Override
            public void onCallAgree(CallCommand command) {
                logCommand(command);
            }

            @Override
            public void onRemoteVideoOff(CallCommand command) {
                logCommand(command);
                e.a("对方关闭了摄像头");
                uiView.hideLargeVideo();
            }

            @Override
            public void onRemoteVideoOn(CallCommand command) {
                logCommand(command);
                e.a("对方打开了摄像头");
                uiView.showLargeVideo();
            }

            @Override
            public void onRemindPatient(CallCommand command) {
                // Uses the registration number from the launch intent, which only the outgoing
                // starter supplies.
                LoggerUtils.error("门诊号============", registerNumber);
                remindPatient(registerNumber);
            }

            @Override
            public void onCallEstablished(CallCommand command) {
                logCommand(command);
                uiView.startVideoCall(command.account);
                // This and onUserJoined both move to state 3, so back and home then shrink to the
                // overlay instead of hanging up.
                callState = 3;
            }

            @Override
            public void onUserLevel(CallCommand command) {
                logCommand(command);
            }

            @Override
            public void onAudioToVideo(CallCommand command) {
                logCommand(command);
            }

            @Override
            public void onReceivingTimeOut(CallCommand command) {
                logCommand(command);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != uiView) {
            uiView.onDestory();
        }
        if (null != callController) {
            // Clearing the listener detaches this activity's handlers from the dispatcher once the
            // screen is gone.
            callController.setListener(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void setWindowFlags() {
        // show over the lock screen, turn the screen on and keep it on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 切换到悬浮窗口样式
     */
    public void sendCallMessage() {
        // The type is set to 1 here, and the overlay changes it to 2 when tapped. The view's
        // current time lets FloatingService resume the counter.
        IncomingMessage incomingMessage = new IncomingMessage();
        incomingMessage.type = 1;
        incomingMessage.account = accountType;
        incomingMessage.time = uiView.getCurrentTime();

        showFloatingWindow(incomingMessage);
    }

    public void showFloatingWindow(IncomingMessage message) {
        // The message is stored before any permission check so onActivityResult can reuse it.
        // Below API 23 overlays need no runtime grant, so the service starts directly. On 23 and
        // later without the grant, a dialog offers the system settings page under request code 1.
        // Each path that starts the service also finishes the activity, leaving the call shown
        // only in the overlay.
        incomingMessage = message;
        if (Build.VERSION.SDK_INT >= 23) { //6.0才用动态权限
            if (!Settings.canDrawOverlays(this)) {
                new MessageTipDialog(getActivity())
                        .setTitle("")
                        .setOkText("允许")
                        .setContent("当前无权限，请打开悬浮窗权限")
                        .setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName())), 1);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
            } else {
                Intent intent = new Intent(VideoChatActivity.this, FloatingService.class);
                intent.putExtra("income_message", message);
                startService(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(VideoChatActivity.this, FloatingService.class);
            intent.putExtra("income_message", message);
            startService(intent);
            finish();
        }
    }

    //结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the overlay-permission screen. resultCode is not consulted and the
        // grant is checked again directly. If it was granted, the saved message goes to
        // FloatingService as in showFloatingWindow.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= 23) { //6.0才用动态权限
                if (!Settings.canDrawOverlays(this)) {
                    e.a("授权失败");
                } else {
                    e.a("授权成功");
                    Intent intent = new Intent(VideoChatActivity.this, FloatingService.class);
                    intent.putExtra("income_message", incomingMessage);
                    startService(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home behave alike. In a call (3) the call moves to the overlay, and while
        // calling (1) or ringing (2) it hangs up and closes. State 4 or any other value falls
        // through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 返回键
            if (callState == 3) {
                sendCallMessage();
                return true;
            } else if (callState == 1) {
                callController.sendHangUp();
                finishIfAllowed();
                return true;
            } else if (callState == 2) {
                callController.sendHangUp();
                finishIfAllowed();
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {// HOME键
            if (callState == 3) {
                sendCallMessage();
                return true;
            } else if (callState == 1) {
                callController.sendHangUp();
                finishIfAllowed();
                return true;
            } else if (callState == 2) {
                callController.sendHangUp();
                finishIfAllowed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean canFinish() {
        // Always true, so finishIfAllowed finishes unconditionally.
        return true;
    }

    public void finishIfAllowed() {
        if (canFinish()) {
            finish();
        }
    }
}
