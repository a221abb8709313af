/*
 * Posts a status-bar notification whose title is the app's label and whose text is the given
 * content. On Android O and later it first registers the channel the builder names. The
 * notification id comes from the current time, so each call normally adds a new entry rather than
 * replacing an earlier one, and tapping it removes it.
 */
package com.branodor.hospital.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.medrd.ehospital.zs2y.doctor.R;

/**
 * Local reminder in the status bar, titled with the app's name.
 */
public class NotifyHelper {

    /**
     * The same id names the channel and the builder; if the two differed, the notification would
     * name a channel that was never created on O and later.
     */
    private static final String CHANNEL_ID = "notify_helper";

    public void show(Context context, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from O; registering the same id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        // Casting the millisecond clock to int keeps its low 32 bits, so two calls in the same
        // millisecond share an id and the later one replaces the earlier.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
