// Stand-in for NIM SDK NotificationFoldStyle: folding of message notifications.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL
}
