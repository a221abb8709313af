// Stand-in for JPush api.CustomPushNotificationBuilder: builds a pushed notification on the app's own layout.
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;
    public int notificationDefaults;
    private final int layoutId;
    private final int iconId;
    private final int titleId;
    private final int textId;
    private final int timeId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId, int timeId) {
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
        this.timeId = timeId;
    }

    Notification build(Context context, String channelId, String title, String text) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setImageViewResource(iconId, layoutIconDrawable);
        views.setTextViewText(titleId, title);
        views.setTextViewText(textId, text);
        views.setTextViewText(timeId, DateFormat.format("HH:mm", System.currentTimeMillis()));
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(statusBarDrawable)
                .setContent(views)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(notificationDefaults)
                .setAutoCancel(true)
                .build();
    }
}
