/*
 * Receives the chat-screen broadcasts and routes them by action string, pulling a serializable
 * payload from the "broadcast_result" extra. Two actions open a screen for that payload: the
 * condition-data screen and the patient-remark screen. The notice action is handed to an optional
 * ActionListener.
 */
package com.branodor.hospital.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.branodor.hospital.function.patientremark.OpenRemarkIntentEvent;
import com.branodor.hospital.function.patientremark.PatientRemarkActivity;

import java.io.Serializable;

public class ChatBroadcastReceiver extends BroadcastReceiver {
    /**
     * Optional. When it is unset, the notice action is dropped without effect.
     */
    private ActionListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Read once for every action. Each branch casts it to UserChatInfoModel only where it
        // needs the model.
        Serializable serializable = intent.getSerializableExtra("broadcast_result");
        if (action.equals("com.branodor.imagechat.bqzl")) {//病情资料
            ConditionDataActivity.toThisActivity(context, ConditionDataActivity.class, (UserChatInfoModel)serializable);
        } else if("com.branodor.imagechat.tzzx".equals(action)){//通知中心
            // The notice action opens no screen; the listener alone reacts to it.
            if (listener != null) {
                listener.onNoticeReceived();
            }
        }else if("com.branodor.imagechat.refreshlist".equals(action)){

        }else if("com.branodor.imagechat.hzbz".equals(action)){
            UserChatInfoModel model = (UserChatInfoModel) serializable;
            // The remark screen takes its model wrapped in an OpenRemarkIntentEvent, not the raw
            // UserChatInfoModel.
            OpenRemarkIntentEvent event = new OpenRemarkIntentEvent();
            event.setUserChatInfoModel(model);
            PatientRemarkActivity.toThisActivity(context, PatientRemarkActivity.class,event);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onNoticeReceived();
    }
}
