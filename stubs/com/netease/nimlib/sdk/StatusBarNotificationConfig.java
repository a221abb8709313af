// Stand-in for NIM SDK StatusBarNotificationConfig: how incoming messages show in the status bar.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean notificationFolded;
    public NotificationFoldStyle notificationFoldStyle;
    public boolean downTimeEnableNotification;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean showBadge;
}
