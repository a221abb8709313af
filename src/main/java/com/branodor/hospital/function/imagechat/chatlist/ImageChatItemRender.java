/*
 * Binds consultation rows (UserChatInfoModel) into list items for the navigation recycle view and
 * handles taps on them. convertItem fills in gender and age, name, ID card, status and time. It
 * also points the condition area at ConditionDataActivity and the start button at a confirmation
 * dialog, which passes the model to ConsultClickListener. onItemClick opens a chat session only
 * for rows in consultation or finished. setContext must be called before any row is bound, because
 * the colours, dialogs, navigation and empty view all use the context.
 */
package com.branodor.hospital.function.imagechat.chatlist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainEmptyView;
import com.branodor.hospital.widget.navigationrecycle.AdapterCallback;
import com.medrd.ehospital.zs2y.doctor.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.ruffian.library.widget.RTextView;

public class ImageChatItemRender implements AdapterCallback<UserChatInfoModel> {
    /**
     * These view fields are overwritten by every convertItem call and so only reflect the last row
     * bound; the click handlers capture the model, not these fields.
     */
    ImageView photoView;
    TextView nameText;
    TextView sexAgeText;
    TextView cardText;
    TextView timeText;
    TextView statusText;
    LinearLayout conditionLayout;
    private RTextView startButton;
    private Context context;
    private ConsultClickListener listener;

    public ImageChatItemRender setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public void convertItem(BaseViewHolder helper, final UserChatInfoModel model) {
        photoView = helper.getView(R.id.image_chat_user_photo);
        nameText = helper.getView(R.id.image_chat_list_name);
        sexAgeText = helper.getView(R.id.image_chat_list_sexage);
        cardText = helper.getView(R.id.image_chat_list_card);
        timeText = helper.getView(R.id.image_chat_list_time);
        statusText = helper.getView(R.id.image_chat_list_status);
        conditionLayout = helper.getView(R.id.image_chat_list_condition);
        startButton = helper.getView(R.id.image_chat_list_start);

        // A null gender throws here, and any value other than "女" takes the male branch; the
        // presenter only ever sets "男" or "女".
        if (model.gender.equals("女")) {
            if (!TextUtils.isEmpty(model.age)) {
                sexAgeText.setText("女 " + model.age + "岁");
            } else {
                sexAgeText.setText("");
            }
            photoView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
        } else {
            if (!TextUtils.isEmpty(model.age)) {
                sexAgeText.setText("男 " + model.age + "岁");
            } else {
                sexAgeText.setText("");
            }
            photoView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
        }
        // Name, ID card, age and time are cleared when empty.
        if (!TextUtils.isEmpty(model.name)) {
            nameText.setText(model.name);
        } else {
            nameText.setText("");
        }
        if (!TextUtils.isEmpty(model.card)) {
            cardText.setText("身份证：" + model.card);
        } else {
            cardText.setText("");
        }
        // The first time a row view is bound, its layout's original text colours are stored in the
        // tag. Because views are recycled, status 3 can then restore those colours after the view
        // previously showed gray or blue.
        if (statusText.getTag() == null) {
            statusText.setTag(statusText.getTextColors());
        }

        // 3: finished, 1: waiting for reception, 2: in consultation
        if (model.waitOrDone == 3) {
            statusText.setText("已完成");
            statusText.setTextColor((ColorStateList) statusText.getTag());
            startButton.setVisibility(View.GONE);
        } else if (model.waitOrDone == 1) {
            statusText.setText("待接诊");
            statusText.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.app_text_gray));
            startButton.setVisibility(View.VISIBLE);
        } else if (model.waitOrDone == 2) {
            statusText.setText("咨询中");
            statusText.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
            startButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.time)) {
            timeText.setText(model.time);
        } else {
            timeText.setText("");
        }

        // Listeners are replaced on every bind, so a recycled view's clicks always act on the
        // model currently bound to it.
        conditionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConditionDataActivity.toThisActivity(context, ConditionDataActivity.class, model);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "ok" reaches the listener; cancel does nothing, and with no listener set,
                // confirming does nothing either.
                new MessageTipDialog(context)
                        .setTitle("接诊").setContent("是否开始接诊该患者？")
                        .setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                if (listener != null) {
                                    listener.onConsultClick(model);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });
    }

    /**
     * Waiting rows (status 1) ignore taps; they can only be started through the start button and
     * its dialog.
     */
    @Override
    public void onItemClick(UserChatInfoModel model, int position) {
        if (model.waitOrDone == 2) {
            NimUIKit.startP2PSession(context, model.userId, model);
        }else if(model.waitOrDone == 3){
            NimUIKit.startP2PSession(context, model.userId, model);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_image_chat_list;
    }

    @Override
    public View getEmptyView() {
        // A new empty view is created on each call, using the context given to setContext.
        return new MainEmptyView(context);
    }

    public void setListener(ConsultClickListener listener) {
        this.listener = listener;
    }

    /**
     * ImageChatListUiView implements this and forwards to the activity, which asks the presenter
     * to set the consultation status to "2".
     */
    public interface ConsultClickListener{
        void onConsultClick(UserChatInfoModel model);
    }
}
