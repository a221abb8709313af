/*
 * Builds and drives the chat screen's widgets: a message list, a text field that also acts as a
 * hold-to-talk button, a send button that trades places with an add-more button, and a panel of
 * attachment choices. Every click listener points to this view's onClick, which dispatches on the
 * view id. Text, photos, files and audio are sent through MessageSender, and text and images are
 * added to the list only after the send succeeds. chatInfo supplies the recipient and must be set
 * through setUserInfo before any send. voiceMode records which input mode is active.
 */
package com.branodor.hospital.chat.imagetext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.ImagePicker;
import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.chat.R;
import com.branodor.hospital.chat.imagetext.widget.UserChatModel;
import com.branodor.hospital.chat.imagetext.widget.UserChatView;
import com.branodor.hospital.chat.messaging.MessageSender;
import com.netease.nim.uikit.pneumoniatemplate.PneumoniaTemplateActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.rosuh.filepicker.config.g;

public class TextImageChatUiView extends BaseUiView implements View.OnClickListener{

    /**
     * Every send reads chatInfo.userId, so setUserInfo has to run before any click, recording or
     * file result arrives.
     */
    private UserChatInfoModel chatInfo;
    private UserChatView chatView;

    /**
     * Holds the last list passed to setFilesList. Each call replaces it.
     */
    private List<String> selectedFiles;

    /**
     * Passed to the AudioRecorder built in startRecording.
     */
    private Context context;

    private RLinearLayout openConsultLayout;
    private RLinearLayout stopConsultLayout;

    private View voiceButton;

    private REditText inputText;
    private View addMoreButton;
    private RTextView sendButton;
    private LinearLayout bottomInputLayout;
    private LinearLayout picLayout;
    private LinearLayout cameraLayout;
    private LinearLayout fileLayout;


    private LinearLayout pneumoniaLayout;


    /**
     * Set by the activity. It is only called after the user confirms in the stop-consult dialog.
     */
    private StopConsultListener listener;

    public interface StopConsultListener{
        void onStopConsult(UserChatInfoModel bean);
    }

    private BroadcastManager broadcaster;


    /**
     * Starts as true, which is typing mode. The voice button flips it. While it is false, touches
     * on the input field start and end a recording instead of editing text.
     */
    private boolean voiceMode = true;

    /**
     * Replaced by a new recorder on every press-down in hold-to-talk mode.
     */
    private AudioRecorder recorder;

    /**
     * Only onRecordSuccess acts. It builds a P2P audio message from the recorded file and its
     * length and sends it. The other events are only logged. Unlike text and images, the sent
     * audio is not added to the chat list here.
     */
    IAudioRecordCallback recordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() {

        }

        @Override
        public void onRecordStart(File file, RecordType type) {
            LoggerUtils.error("录音开始","开始");

        }

        @Override
        public void onRecordSuccess(File file, long length, RecordType type) {
            LoggerUtils.error("录音结束","成功");
            //录音完成，发送长度，和录音文件
            IMMessage audioMessage = MessageBuilder.createAudioMessage(chatInfo.userId, SessionTypeEnum.P2P, file, length);

            MessageSender.sendMessage(audioMessage, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LoggerUtils.error("录音发送成功","录音发送成功");
                }

                @Override
                public void onFailed(int i) {
                   e.a("录音失败"+i);

                }

                @Override
                public void onException(Throwable throwable) {
                    e.a(throwable.getMessage());
                }
            });
        }

        @Override
        public void onRecordFail() {
            LoggerUtils.error("录音结束","出错");
        }

        @Override
        public void onRecordCancel() {
            LoggerUtils.error("录音结束","取消");

        }

        @Override
        public void onRecordReachedMaxTime(int i) {

            LoggerUtils.error("录音结束","最大时长");
        }
    };


    public TextImageChatUiView(Context context) {
        super(context);
        this.context =context;
    }

    public TextImageChatUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextImageChatUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sends one file message per path to chatInfo.userId, started in list order. A null or empty
     * list sends nothing. A failure is reported for each file on its own, and sent files are not
     * added to the chat list.
     */
    public void setFilesList(List<String> list){
        this.selectedFiles = list;
        if (selectedFiles != null && selectedFiles.size() != 0){
            for (int i = 0;i < selectedFiles.size();i++){
                MessageSender.sendFile(chatInfo.userId, selectedFiles.get(i), new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }

                    @Override
                    public void onFailed(int code) {
                        e.a("文件发送失败"+code);

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        e.a(throwable.getMessage());
                    }
                });
            }

        }

    }



    /**
     * setText fires the TextWatcher, so the send and add-more buttons swap to match the new text.
     */
    public void setInputText(String text) {
        inputText.setText(text);
    }

    public void setUserInfo(UserChatInfoModel info){
        this.chatInfo = info;
    }

    @Override
    public void onCreateView() {

        chatView = (UserChatView) findViewById(R.id.chatview);


        openConsultLayout = (RLinearLayout) findViewById(R.id.open_bqzl);
        stopConsultLayout = (RLinearLayout) findViewById(R.id.stop_consult);

        voiceButton = findViewById(R.id.input_voice);

        inputText = (REditText) findViewById(R.id.input_text);

        addMoreButton = findViewById(R.id.add_more);

        sendButton = (RTextView) findViewById(R.id.send_text);

        bottomInputLayout = (LinearLayout) findViewById(R.id.buttom_input);

        picLayout =(LinearLayout) findViewById(R.id.input_pic);

        cameraLayout =(LinearLayout) findViewById(R.id.input_camera);

        fileLayout =(LinearLayout) findViewById(R.id.input_file);

        pneumoniaLayout = (LinearLayout) findViewById(R.id.input_pneumonia_template);

        // Every one of these goes to this view's onClick, which tells them apart by view id.
        stopConsultLayout.setOnClickListener(this);
        bottomInputLayout.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        addMoreButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        picLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        fileLayout.setOnClickListener(this);
        pneumoniaLayout.setOnClickListener(this);



        //给输入框设置触摸事件
        inputText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only in hold-to-talk mode. Press-down recolours the field, shows the
                // release prompt, and builds and starts a new recorder. Release or cancel restores
                // the colour and the prompt and completes the recording, whose result arrives in
                // recordCallback.
                if (!voiceMode) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        inputText.getHelper().a(0xffe7e9ec);

                        inputText.setText("松开 结束");

                        //开始录音
                        startRecording();
                        // startRecording has to run first. It creates the recorder that this call
                        // uses.
                        recorder.startRecord();


                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                            || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        inputText.getHelper().a(Color.WHITE);
                        inputText.setText("按住 说话");
                        recorder.completeRecord(false);
                    }
                }
                // In hold-to-talk mode, true consumes the touch so the field is not edited. In
                // typing mode, false lets normal input go on.
                return voiceMode ? false:true;
            }
        });


        //给发送内容
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 // Non-empty text in the focusable field shows the send button and hides add-more;
                 // otherwise the reverse. The visibility checks skip writes that would change nothing.
                 if (!TextUtils.isEmpty(editable.toString()) && inputText.isFocusable()) {//如果不是空
                     if (sendButton.getVisibility() != VISIBLE) {
                         sendButton.setVisibility(VISIBLE);
                         addMoreButton.setVisibility(INVISIBLE);
                     }
                 }else {
                     // Example: in hold-to-talk mode the prompt text is not empty, but the field
                     // is not focusable, so this branch runs and add-more stays visible.
                     if (addMoreButton.getVisibility() != VISIBLE) {
                         sendButton.setVisibility(INVISIBLE);
                         addMoreButton.setVisibility(VISIBLE);
                     }
                 }
            }
        });


    }

    @Override
    public void onClick(View view) {

        broadcaster = BroadcastManager.getInstance(getActivity());
         // The add-more button shows or hides the attachment panel in turn.
         if(view.getId() == R.id.add_more){
            if (bottomInputLayout.getVisibility() == VISIBLE) {
                bottomInputLayout.setVisibility(GONE);
            } else {
                bottomInputLayout.setVisibility(VISIBLE);
            }
        }else if (view.getId() == R.id.input_voice) {
             // The UI is changed first and voiceMode is flipped last, so this test sees the mode
             // that was active before the click.
             if (voiceMode) {
                 inputText.setSelected(false);
                 inputText.setCursorVisible(false);
                 // Focus is turned off before the prompt text is set, so the TextWatcher sees a
                 // field that is not focusable and keeps add-more instead of the send button.
                 inputText.setFocusable(false);
                 inputText.setFocusableInTouchMode(false);
                 inputText.setGravity(Gravity.CENTER);
                 inputText.setText("按住 说话");
                 voiceButton.setBackgroundResource(R.mipmap.chattext_inputtext_icon);
             } else {
                 inputText.setSelected(true);
                 inputText.setCursorVisible(true);
                 inputText.setFocusable(true);
                 inputText.setFocusableInTouchMode(true);
                 inputText.setGravity(Gravity.CENTER_VERTICAL);
                 // Focus is already back on when the text is cleared, so empty text makes the
                 // watcher show add-more and hide send.
                 inputText.setText("");
                 inputText.getHelper().a(Color.WHITE);
                 voiceButton.setBackgroundResource(R.mipmap.chattext_voice2_icon);
             }
             voiceMode = voiceMode ? false: true;

        } else if (view.getId() == R.id.send_text) {
             // The appended bubble shows the sent text, and onSuccess removes only that text from the
             // field, keeping anything typed after it.
             final String sentText = inputText.getText().toString();
             MessageSender.sendText(chatInfo.userId, sentText, new RequestCallback<Void>() {
                 @Override
                 public void onSuccess(Void aVoid) {
                     LoggerUtils.error("发送文本success","发送成功");
                     UserChatModel userChatModel = new UserChatModel();
                     // The same chatFromType is used for the sent image bubbles below. The data
                     // type here is 3, against 4 for images.
                     userChatModel.chatDataType = 3;
                     userChatModel.chatFromType = 2;
                     // The bubble carries the device time when the send succeeded, not the time
                     // the message was sent.
                     userChatModel.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                     userChatModel.text = sentText;
                     appendMessage(userChatModel);
                     String current = inputText.getText().toString();
                     // Example: the sent text is "hello" and the user has typed " there" since, so
                     // the field holds "hello there" and becomes " there". If the field no longer
                     // starts with "hello", nothing is removed.
                     if (current.startsWith(sentText)) inputText.setText(current.substring(sentText.length()));

                 }

                 @Override
                 public void onFailed(int code) {
                      e.a("发送失败"+code);
                 }

                 @Override
                 public void onException(Throwable throwable) {
                     LoggerUtils.error("发送文本onException",throwable.getMessage());
                 }
             });


        } else if (view.getId() == R.id.buttom_input) {
            // A GONE panel cannot be clicked, so a click here always comes from the visible panel
            // and hides it through the add-more toggle.
            addMoreButton.performClick();
        } else if (view.getId() == R.id.input_file) {

            //选择的文件在 Activity 的 onActivityResult 中获取
            g.a.a(getActivity()).a(10401);

        } else if (view.getId() == R.id.input_camera) {
            //添加图片选择
            ImagePicker.takePhoto(file -> {
                // Runs with the captured photo. It is sent by path, and only a successful send
                // adds it to the list as an image bubble.
                LoggerUtils.error("File", file.getFile().getPath());
                //获取到图片的文件
                File image = file.getFile();
                //开始发送图片
                MessageSender.sendImage(chatInfo.userId, image.getPath(), new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        //添加到图片
                        UserChatModel bodyModel = new UserChatModel();
                        // The image bubble uses the local file path, with the same sender type and
                        // time format as text bubbles.
                        bodyModel.image = image.getPath();
                        bodyModel.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        bodyModel.chatFromType = 2;
                        bodyModel.chatDataType = 4;
                        appendMessage(bodyModel);
                    }

                    @Override
                    public void onFailed(int code) {
                        e.a("图片发送失败"+code);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });

            }, getActivity());


        } else if (view.getId() == R.id.input_pic) {
            // Same flow as the camera branch, with the image picked from the album.
            ImagePicker.pickFromAlbum(file -> {
                //获取到图片的文件
                File image = file.getFile();
                //开始发送图片
                MessageSender.sendImage(chatInfo.userId, image.getPath(), new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LoggerUtils.error("onSuccess", file.getFile().getPath());
                        //添加到图片
                        UserChatModel bodyModel = new UserChatModel();
                        bodyModel.image = image.getPath();
                        bodyModel.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        bodyModel.chatFromType = 2;
                        bodyModel.chatDataType = 4;
                        appendMessage(bodyModel);
                    }

                    @Override
                    public void onFailed(int code) {
                        e.a("图片发送失败"+code);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        LoggerUtils.error("onException", file.getFile().getPath());
                    }
                });

            }, getActivity());


        } else if (view.getId() == R.id.open_bqzl) {


        } else if (view.getId() == R.id.stop_consult) {

            // Only OK reaches the listener, and only when one has been set. Cancel does nothing.
            new MessageTipDialog(getActivity()).setTitle("撤销申请").setContent("您确定要撤销这次申请吗？")
                    .setListener(new MessageTipDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            if (listener != null){
                                listener.onStopConsult(chatInfo);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();


        } else if (view.getId() == R.id.input_pneumonia_template) {
            // Choices from that screen reach the input field through the activity's PneumoniaEvent
            // subscriber.
            toActivity(PneumoniaTemplateActivity.class);


        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.textimagechat_activity_layout;
    }

    /**
     * Adds a single bubble for an item this view has just sent. History arrives through setData.
     */
    public void appendMessage(UserChatModel model){
        chatView.addMessage(model);
    }

    /**
     * Replaces the shown list with the messages the presenter loaded.
     */
    public void setData(ArrayList<UserChatModel> list){
        chatView.setData(list);
    }

    /**
     * An overload with a different parameter type, so it stores only the StopConsultListener and
     * leaves View click handling alone.
     */
    public void setOnClickListener(StopConsultListener listener){
        this.listener = listener;
    }


    private void startRecording(){
        // A new AAC recorder with 120 as its maximum duration. Reaching the limit fires
        // onRecordReachedMaxTime, which only logs.
        recorder = new AudioRecorder(context, RecordType.AAC,120, recordCallback);
    }
}
