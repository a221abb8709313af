/*
 * Wraps sending for one-to-one chats. Each method builds a P2P message for the receiver from text,
 * an image path or a file path, or takes a message that is already built. It then sends the
 * message through the SDK's MsgService with the caller's callback attached, so results arrive only
 * through that callback. The second argument, false, is the resend flag, so every call sends a new
 * message.
 */
package com.branodor.hospital.chat.messaging;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageSender {


    public static void sendText(String receiver,String content,RequestCallback<Void> callback){
        IMMessage message = MessageBuilder.createTextMessage(receiver, SessionTypeEnum.P2P, content);
        NIMClient.getService(MsgService.class).sendMessage(message,false).setCallback(callback);
    }

    public static void sendImage(String receiver,String path,RequestCallback<Void> callback){
        File file = new File(path);
        // The file's own name becomes the message's display name. The same holds for file messages
        // below.
        IMMessage message = MessageBuilder.createImageMessage(receiver, SessionTypeEnum.P2P, file, file.getName());
        NIMClient.getService(MsgService.class).sendMessage(message,false).setCallback(callback);
    }

    public static void sendFile(String receiver,String path,RequestCallback<Void> callback){
        File file = new File(path);
        IMMessage message = MessageBuilder.createFileMessage(receiver, SessionTypeEnum.P2P, file, file.getName());
        NIMClient.getService(MsgService.class).sendMessage(message,false).setCallback(callback);

    }

    /**
     * Used for messages built elsewhere, such as the audio message from the recorder callback.
     */
    public static void sendMessage(IMMessage message,RequestCallback<Void> callback){
        NIMClient.getService(MsgService.class).sendMessage(message,false).setCallback(callback);
    }

}
