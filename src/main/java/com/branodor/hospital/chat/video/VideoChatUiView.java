/*
 * Shows the three phases of a video call and sends button taps to a ViewActionListener: outgoing
 * (callOutLayout), incoming (incomeLayout) and in-call (phoneingLayout, with a large and a small
 * video area). startVideoCall turns on video in the NetEase AVChatManager and starts the preview.
 * It then puts the local stream in the small area and the peer in the large one, and starts a
 * one-second RxJava timer that adds to callDuration. Tapping the small area swaps which stream
 * each surface draws, with smallRender and largeRender tracking the current bindings. onCreateView
 * must run before any show, hide or camera method, since those use the views it finds. release
 * tears down only once until a later show or start clears isClosed.
 */
package com.branodor.hospital.chat.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.DurationFormatter;
import com.branodor.hospital.chat.AppResourceIds;
import com.branodor.hospital.chat.nim.NimChatHelper;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nrtc.video.render.IVideoRender;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoChatUiView extends BaseUiView implements View.OnClickListener {
    /**
     * When null, onClick ignores every tap, including the small-video swap.
     */
    private ViewActionListener listener;
    private String callerAccount;

    /**
     * Guards release against running twice. showRemoteVideo, showLocalPreview and startVideoCall
     * set it back to false, so a later release works again.
     */
    private boolean isClosed = false;

    /**
     * Counts seconds. setCurrentTime(0) resets it in showCalling and showIncoming, but startTimer
     * does not reset it.
     */
    private long callDuration = 0;//通话时间
    /**
     * Set to true by showRemoteVideo and to false by release.
     */
    private boolean isInCall = false;

    //正在拨打的界面ui
    private RelativeLayout callOutLayout;
    private View backButton;
    private ImageView userIcon;
    private String calleeName;

    private TextView callTipText;
    private View handleView;

    //接听，拒绝通话界面
    private RelativeLayout incomeLayout;
    private RelativeLayout userRelativeLayout;
    private ImageView userImage;
    private TextView userNameText;
    private View incomeReceiveView;
    private View incomeRefuseView;

    private RelativeLayout phoneingLayout;//通话中的window，包含了大小屏幕
    private RelativeLayout largeVideoLayout;//大屏幕
    private RelativeLayout smallVideoLayout;//小屏幕
    private RelativeLayout controlLayout;

    private View changeToSmallWindowView;
    private View cameraExchangeView;
    private TextView timerText;
    private LinearLayout controlBottomLayout;
    private View audioLockView;
    private View hangupView;
    private View voiceView;

    /**
     * Swapped with localAccount on every small-video tap, so after an odd number of taps it holds
     * the local account.
     */
    private String remoteAccount;
    private String localAccount;

    private AVChatSurfaceViewRenderer localRenderer;//本地摄像头预览
    private AVChatSurfaceViewRenderer remoteRenderer;//对方视频图像
    /**
     * Tracks which renderer the local stream is bound to. Both this and largeRender stay null
     * until showLocalPreview or showRemoteVideo sets them.
     */
    private IVideoRender smallRender;//本地小窗口视频
    private IVideoRender largeRender;//大窗口视频
    private View closeCameraView;

    public VideoChatUiView(Context context) {
        super(context);
    }

    public VideoChatUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoChatUiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoChatUiView setListener(ViewActionListener listener) {
        this.listener = listener;
        return this;
    }

    public VideoChatUiView setActionListener(ViewActionListener listener) {
        return setListener(listener);
    }

    @Override
    public void onCreateView() {
        //本地和远程渲染视图
        localRenderer = new AVChatSurfaceViewRenderer(getContext());
        remoteRenderer = new AVChatSurfaceViewRenderer(getContext());

        //控件
        callOutLayout = findViewById(AppResourceIds.id.call_out_layout);
        backButton = findViewById(AppResourceIds.id.back);
        userIcon = findViewById(AppResourceIds.id.user_icon);
        callTipText = findViewById(AppResourceIds.id.call_tip);
        handleView = findViewById(AppResourceIds.id.handle);

        //接听布局
        incomeLayout = findViewById(AppResourceIds.id.income_layout);
        userRelativeLayout = findViewById(AppResourceIds.id.user_rela);
        userImage = findViewById(AppResourceIds.id.user_image);
        userNameText = findViewById(AppResourceIds.id.user_name);
        incomeReceiveView = findViewById(AppResourceIds.id.income_receive);
        incomeRefuseView = findViewById(AppResourceIds.id.income_refuse);

        phoneingLayout = findViewById(AppResourceIds.id.phoneing_layout);
        largeVideoLayout = findViewById(AppResourceIds.id.large_video);
        smallVideoLayout = findViewById(AppResourceIds.id.small_video);
        controlLayout = findViewById(AppResourceIds.id.control_rela);
        changeToSmallWindowView = findViewById(AppResourceIds.id.change_to_smallwindow);
        cameraExchangeView = findViewById(AppResourceIds.id.camera_exchange);
        timerText = findViewById(AppResourceIds.id.timer);
        controlBottomLayout  = findViewById(AppResourceIds.id.control_bottom);
        audioLockView = findViewById(AppResourceIds.id.lock_or_open_audio);
        hangupView = findViewById(AppResourceIds.id.phone_call_hangup);
        voiceView = findViewById(AppResourceIds.id.voice);
        closeCameraView = findViewById(AppResourceIds.id.close_camera);

        // Every clickable control routes to onClick, which tells them apart by view id.
        handleView.setOnClickListener(this);
        hangupView.setOnClickListener(this);
        audioLockView.setOnClickListener(this);
        voiceView.setOnClickListener(this);
        changeToSmallWindowView.setOnClickListener(this);
        cameraExchangeView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        smallVideoLayout.setOnClickListener(this);
        incomeReceiveView.setOnClickListener(this);
        incomeRefuseView.setOnClickListener(this);
        closeCameraView.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return AppResourceIds.layout.videochat_activity_layout;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Hides all three phase layouts and stops the timer but leaves the SDK video running;
        // release calls this first and then stops the video.
        callOutLayout.setVisibility(View.INVISIBLE);
        incomeLayout.setVisibility(View.INVISIBLE);
        phoneingLayout.setVisibility(View.INVISIBLE);
        stopTimer();
    }

    public VideoChatUiView setCallerAccount(String callerAccount) {
        this.callerAccount = callerAccount;
        return this;
    }

    public VideoChatUiView setCalleeName(String calleeName) {
        this.calleeName = calleeName;
        return this;
    }

    //呼出视频
    public void showCalling() {
        // calleeName is joined into the text as is, so if setCalleeName was not called first the
        // tip reads "null".
        setCurrentTime(0);
        callOutLayout.setVisibility(View.VISIBLE);
        incomeLayout.setVisibility(View.INVISIBLE);
        phoneingLayout.setVisibility(View.INVISIBLE);
        callTipText.setText("正在呼叫" + calleeName + "...");
    }

    //接听
    public void showIncoming(String callerNum) {
        setCurrentTime(0);
        // Stores the caller's account, but the label below shows calleeName, so setCalleeName must
        // be called before this.
        callerAccount = callerNum;
        callOutLayout.setVisibility(View.INVISIBLE);
        incomeLayout.setVisibility(View.VISIBLE);
        phoneingLayout.setVisibility(View.INVISIBLE);
        userNameText.setText("医生:" + calleeName);
    }

    //显示对方是视频
    public void showRemoteVideo(String remoteAccount) {
        this.remoteAccount = remoteAccount;
        callOutLayout.setVisibility(View.INVISIBLE);
        incomeLayout.setVisibility(View.INVISIBLE);
        phoneingLayout.setVisibility(View.VISIBLE);

        largeVideoLayout.setVisibility(View.VISIBLE);
        // startTimer first disposes any running timer, so calling this again does not make the
        // clock count twice per second.
        startTimer();
        // If the account passed in is the user's own, the local stream goes to the large surface;
        // otherwise the peer's stream does.
        if (NimChatHelper.getAccount().equals(remoteAccount)) {
            //大窗口显示本地
            AVChatManager.getInstance().setupLocalVideoRender(remoteRenderer, false, 2);
        } else {
            //大窗口显示远程
            AVChatManager.getInstance().setupRemoteVideoRender(remoteAccount, remoteRenderer, false, 2);
        }
        // Records remoteRenderer as the large binding whichever stream was bound, which
        // swapRenders relies on.
        largeRender = remoteRenderer;
        showInLargeLayout(remoteRenderer);
        isClosed = false;
        isInCall = true;
    }

    /**
     * 大屏幕窗口显示
     */
    private void showInLargeLayout(SurfaceView surfaceView) {
        // A View that already has a parent cannot be added to another one, so the surface is
        // detached from its old container first.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        largeVideoLayout.removeAllViews();
        largeVideoLayout.addView(surfaceView);
        // Keeps the large surface below the small one, which showInSmallLayout sets as a media
        // overlay.
        surfaceView.setZOrderMediaOverlay(false);
    }

    /**
     * 显示本地图像，放到小窗口
     */
    public void showLocalPreview(String localAccount) {
        this.localAccount = localAccount;
        callOutLayout.setVisibility(View.INVISIBLE);
        incomeLayout.setVisibility(View.INVISIBLE);
        phoneingLayout.setVisibility(View.VISIBLE);
        smallVideoLayout.setVisibility(View.VISIBLE);

        //小窗口显示本地
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().setupLocalVideoRender(localRenderer, false, 2);//显示本地预览

        this.showInSmallLayout(localRenderer);//放到小窗口
        smallRender = localRenderer;
        isClosed = false;
    }

    private void showInSmallLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        smallVideoLayout.removeAllViews();
        smallVideoLayout.addView(surfaceView);
        // Puts the small surface above the large one so it is not hidden behind it.
        surfaceView.setZOrderMediaOverlay(true);//绘制在最上层
        smallVideoLayout.setVisibility(View.VISIBLE);//设置可见
    }

    /**
     * 释放视频资源
     */
    public void release() {
        // Once isClosed is true, further calls do nothing until a show or start method clears it.
        if (!isClosed) {
            //释放资源占用等等
            isInCall = false;
            isClosed = true;
            //界面销毁
            onDestory();
            AVChatManager.getInstance().stopVideoPreview();//停止预览
            AVChatManager.getInstance().disableVideo();
        }
    }

    /**
     * Swaps the renderers before the account fields, because swapRenders must see the accounts as
     * they were before the swap. For example, with local=me and remote=peer, swapRenders(me, peer)
     * runs, then the fields become local=peer and remote=me.
     */
    private void swapVideoViews() {
        this.swapRenders(localAccount, remoteAccount);
        String temp;
        temp = remoteAccount;
        remoteAccount = localAccount;
        localAccount = temp;
    }

    private void swapRenders(String local_account, String remote_account) {
        //传入的本地账号不是自己时，把它作为远程账号
        if (!TextUtils.equals(local_account, NimChatHelper.getAccount())) {
            remote_account = local_account;
        }

        //都为null，说明没有设置小窗口和大窗口
        if (largeRender == null && smallRender == null) {
            //初始化小窗口是本地预览窗口，大窗口是对方视频窗口，此处将其设置为这样
            smallRender = localRenderer;
            largeRender = remoteRenderer;
        }

        // The surfaces stay in their layouts; only the stream bindings move. From
        // small=localRenderer and large=remoteRenderer, the local stream now draws on
        // remoteRenderer in the large area and the peer on localRenderer in the small area.
        IVideoRender temp;
        temp = smallRender;
        smallRender = largeRender;
        largeRender = temp;

        //将大小窗口全部设置为null
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(remote_account, null, false, 0);
        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        AVChatManager.getInstance().setupRemoteVideoRender(remote_account, largeRender, false, 2);
    }

    /**
     * 开启摄像头，开始视频通话
     */
    public void startVideoCall(String receiverAccount) {
        // Fresh renderers replace the ones from onCreateView before video is enabled. smallRender
        // and largeRender still point at the old ones until showLocalPreview and showRemoteVideo
        // reassign them below.
        this.remoteAccount = receiverAccount;
        localAccount = NimChatHelper.getAccount();
        isClosed = false;
        localRenderer = new AVChatSurfaceViewRenderer(getContext());
        remoteRenderer = new AVChatSurfaceViewRenderer(getContext());
        AVChatManager.getInstance().enableVideo();
        AVChatManager.getInstance().startVideoPreview();
        showLocalPreview(localAccount);//显示本地小窗口
        // Unmutes local video left muted by an earlier closeLocalCamera, so the new call starts
        // with the camera sending.
        if (AVChatManager.getInstance().isLocalVideoMuted()) {
            AVChatManager.getInstance().muteLocalVideo(false);
        }
        showRemoteVideo(receiverAccount);
    }

    //隐藏大小窗口视频
    public void hideVideos() {
        // Changes visibility only; the stream bindings and the timer keep running.
        largeVideoLayout.setVisibility(View.INVISIBLE);
        smallVideoLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏大窗口视频
     */
    public void hideLargeVideo() {
        largeVideoLayout.setVisibility(View.INVISIBLE);
    }

    //显示大窗口视频
    public void showLargeVideo() {
        largeVideoLayout.setVisibility(View.VISIBLE);
    }

    //关闭本地摄像头
    public void closeLocalCamera() {
        // Paints whichever surface currently carries the local stream, so the black background
        // lands on the right surface even after a swap.
        AVChatManager.getInstance().muteLocalVideo(true);
        localVideoView().setBackgroundColor(getActivity().getResources().getColor(AppResourceIds.color.black));
        closeCameraView.setBackground(getActivity().getResources().getDrawable(AppResourceIds.drawable.icon_camera_closed));
    }

    //开启本地摄像头
    public void openLocalCamera() {
        // Undoes closeLocalCamera: unmutes local video, clears the background on the same surface
        // and restores the open-camera icon.
        AVChatManager.getInstance().muteLocalVideo(false);
        localVideoView().setBackgroundColor(Color.TRANSPARENT);
        closeCameraView.setBackground(getActivity().getResources().getDrawable(AppResourceIds.drawable.icon_camera_close));
    }

    /**
     * The surface that currently shows the local stream. After a swap this is the other surface.
     */
    private View localVideoView() {
        // Both renderers are SurfaceViews and IVideoRenders, so the cast works whenever
        // smallRender is set. localRenderer is the fallback before any binding.
        return smallRender instanceof View ? (View) smallRender : localRenderer;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Both the handle button and the hang-up button call onCall, so the listener must use
            // its own call state to decide whether to dial or hang up.
            if (v.getId() == AppResourceIds.id.handle) {
                listener.onCall();
            } else if (v.getId() == AppResourceIds.id.lock_or_open_audio) {
                listener.onLockAudio();
            } else if (v.getId() == AppResourceIds.id.phone_call_hangup) {
                listener.onCall();
            } else if (v.getId() == AppResourceIds.id.voice) {
                listener.onVoice();
            } else if (v.getId() == AppResourceIds.id.back) {
                listener.onBack();
            } else if (v.getId() == AppResourceIds.id.change_to_smallwindow) {
                listener.onSwitchToSmallWindow();
            } else if (v.getId() == AppResourceIds.id.camera_exchange) {
                listener.onCameraExchange();
            } else if (v.getId() == AppResourceIds.id.small_video) {
                // Swaps the video before notifying the listener, so onSmallVideoClick sees the new
                // layout.
                swapVideoViews();
                listener.onSmallVideoClick();
            } else if (v.getId() == AppResourceIds.id.income_receive) {
                listener.onIncomeReceive();
            } else if (v.getId() == AppResourceIds.id.income_refuse) {
                listener.onIncomeRefuse();
            } else if (v.getId() == AppResourceIds.id.close_camera) {
                listener.onCloseCamera();
            }
        }
    }

    /**
     * Changes only the icon; no SDK call is made here.
     */
    public void setMute(boolean mute) {
        if (mute) {
            audioLockView.setBackgroundResource(AppResourceIds.drawable.video_ysq_laba_icon_1);
        } else {
            audioLockView.setBackgroundResource(AppResourceIds.drawable.video_ysq_laba_icon_2);
        }
    }

    public void setMicrophoneMute(boolean mute) {
        if (mute) {
            voiceView.setBackgroundResource(AppResourceIds.drawable.video_ysq_close_icon);
        } else {
            voiceView.setBackgroundResource(AppResourceIds.drawable.video_ysq_gray_icon);
        }
    }

    /**
     * Returns the seconds counted so far by the timer.
     */
    public long getCurrentTime() {
        return callDuration;
    }

    public VideoChatUiView setCurrentTime(long time) {
        this.callDuration = time;
        return this;
    }

    /**
     * Holds the current timer subscription. stopTimer disposes it without clearing the field, and
     * a second dispose in RxJava does nothing.
     */
    private Disposable timerDisposable;

    public void startTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // interval(0, 1, SECONDS) fires its first tick at once and then once a second on a
        // background scheduler. observeOn moves each tick to the main thread so timerText can be
        // updated.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // onSubscribe runs during subscribe, so the disposable is stored before
                        // any tick and stopTimer can cancel straight away.
                        timerDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object o) {
                        // The tick value is ignored; the shown time comes from callDuration. After
                        // setCurrentTime(0), the first tick happens at once and shows the format
                        // of 1 second.
                        updateTimer((Long) o);
                    }

                    /**
                     * 更新视频通话时长
                     */
                    public void updateTimer(Long number) {
                        callDuration++;

                        String currentTime = DurationFormatter.formatDuration(callDuration);
                        // If the formatter returns null, the last text shown stays in place.
                        if (currentTime != null) {
                            timerText.setText(currentTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //停止计时
    public void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Callbacks are made from onClick on the main thread, and only while a listener is set.
     */
    public interface ViewActionListener {
        void onCall();

        void onLockAudio();

        void onVoice();

        void onSwitchToSmallWindow();

        void onCameraExchange();

        void onSmallVideoClick();

        void onIncomeReceive();//接收通话请求

        void onIncomeRefuse();//拒绝通话请求

        void onBack();//回退

        void onCloseCamera();//关闭摄像头
    }
}
