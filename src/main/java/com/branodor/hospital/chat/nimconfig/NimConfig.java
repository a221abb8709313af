/*
 * Builds the SDK options passed in at client init. Status-bar notifications are folded into one
 * entry, badges are shown, and the LED is set to green. The SDK storage root comes from
 * FileStorage. The user-info provider answers null to all three of its queries. The separate
 * notifier customization also returns null from each of its three hooks and is a public static
 * field, not part of the options built here.
 */
package com.branodor.hospital.chat.nimconfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.branodor.hospital.chat.messaging.FileStorage;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class NimConfig {

    public static MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String s, IMMessage iMessage) {
            return null;
        }

        @Override
        public String makeTicker(String s, IMMessage iMessage) {
            return null;
        }

        @Override
        public String makeRevokeMsgTip(String s, IMMessage iMessage) {
            return null;
        }
    };

    public static SDKOptions buildOptions(Context context) {
        SDKOptions options = new SDKOptions();

        StatusBarNotificationConfig statusBarConfig = new StatusBarNotificationConfig();
        statusBarConfig.notificationFolded = true;
        // Folding applies to every notification, so all of them share one status-bar entry.
        statusBarConfig.notificationFoldStyle = NotificationFoldStyle.ALL;
        statusBarConfig.downTimeEnableNotification = true;
        statusBarConfig.ledARGB = Color.GREEN;
        // Example: 1000 ms on and 1500 ms off gives one green blink every 2.5 seconds.
        statusBarConfig.ledOnMs = 1000;
        statusBarConfig.ledOffMs = 1500;
        statusBarConfig.showBadge = true;


        options.statusBarNotificationConfig = statusBarConfig;

        // getAvDir is called again each time options are built, so the folder step in FileStorage
        // runs every time.
        options.sdkStorageRootPath = FileStorage.getAvDir();

        // All three methods return null: no user info, no display name and no avatar for
        // notifications.
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String s, String s1, SessionTypeEnum sessionTypeEnum) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionTypeEnum, String s) {
                return null;
            }
        };
        return options;
    }



}
