/*
 * Plain holder for one chat row that UserChatAdapter reads. The factories fix the side and kind
 * codes together, so they stay in step with the adapter's checks.
 */
package com.branodor.hospital.chat.imagetext.widget;

public class UserChatModel {

    /**
     * 1: left
     * 2 right
     */
    public int chatFromType = 1;

    /**
     * 3: 文字
     * 4 图片
     */
    public int chatDataType = 3;

    public String userIcon;
    public String text;
    /**
     * A local file path that the adapter decodes from file; only createRightImage sets it.
     */
    public String image;
    public String date;
    public String username;

    /**
     * Left text row. In every factory, the parameter named data fills the date field.
     */
    public static UserChatModel createLeftText(String data, String text, String userIcon, String username) {
        UserChatModel model = new UserChatModel();
        model.chatFromType = 1;
        model.chatDataType = 3;

        model.date = data;
        model.text = text;
        model.userIcon = userIcon;
        model.username = username;
        return model;
    }

    public static UserChatModel createRightText(String data, String text, String userIcon, String username) {
        UserChatModel model = new UserChatModel();
        model.chatFromType = 2;
        model.chatDataType = 3;

        model.date = data;
        model.text = text;
        model.userIcon = userIcon;
        model.username = username;
        return model;
    }

    /**
     * No factory makes a left picture row. Image rows leave text null, which the adapter renders
     * as empty text.
     */
    public static UserChatModel createRightImage(String data, String imageUrl, String userIcon, String username) {
        UserChatModel model = new UserChatModel();
        model.chatFromType = 2;
        model.chatDataType = 4;

        model.date = data;
        model.image = imageUrl;
        model.userIcon = userIcon;
        model.username = username;
        return model;
    }

    @Override
    public String toString() {
        return "UserChatModel{" +
                "chatFromType=" + chatFromType +
                ", chatDataType=" + chatDataType +
                ", userIcon='" + userIcon + '\'' +
                ", text='" + text + '\'' +
                ", image='" + image + '\'' +
                ", date='" + date + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
