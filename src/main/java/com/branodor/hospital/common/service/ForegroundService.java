/*
 * Keeps the app in the foreground by posting a persistent notification when the service is
 * created. On Android 8.0 and later it first registers a high-importance channel, because a
 * notification posted there needs a channel to show. The notification is built once and cached.
 * Tapping it opens MainActivity. The service is not bindable and asks to be restarted after the
 * system kills it. On destroy it removes the notification with the same id, 100, that onCreate
 * posts it under.
 */
package com.branodor.hospital.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.medrd.ehospital.zs2y.doctor.R;

public class ForegroundService extends Service {

    //通知渠道的唯一标识

    String channelId = "com.example.app";

    /**
     * The channel name pairs with channelId above. The same channelId is also set on the builder,
     * so the two must stay equal or the notification lands on a channel that was never created.
     */
    String channelName = "Channel One";


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    /**
     * The channel is created before startForeground posts notification 100. On 8.0 and later the
     * notification would otherwise have no registered channel to appear on.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("ForegroundService","---->onCreate被调用，启动前台service");
        // 8.0及以上 需要给Notification分配Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            //开启指示灯
            notificationChannel.enableLights(true);
            //指示灯颜色
            notificationChannel.setLightColor(Color.RED);
            //是否在久按桌面图标时显示此渠道的通知
            notificationChannel.setShowBadge(true);
            //设置锁屏可见 VISIBILITY_PUBLIC=可见
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // 设置service为前台服务，提高优先级
        startForeground(100, buildNotification());
    }

    /**
     * Cached by buildNotification, so later calls on the same service instance reuse the first
     * notification instead of building a new one.
     */
    private Notification notification;
    /**
     * 构建notification
     * **/
    private Notification buildNotification() {

        if (notification != null) { return notification; }

        Notification.Builder builder = new Notification.Builder(this.getApplicationContext()); //获取一个Notification构造器
        // Tapping the notification opens MainActivity. The PendingIntent uses request code 0 and
        // no flags.
        Intent nfIntent = new Intent(this, MainActivity.class); //点击后跳转的界面，可以设置跳转数据
        builder.setAutoCancel(true)                         //设置点击后取消Notification
                .setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))  //设置PendingIntent
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)) // 设置下拉列表中的图标(大图标)
                .setContentTitle("示例医院医生端")                       // 设置下来列表中的标题
                .setSmallIcon(R.mipmap.ic_launcher)                 // 设置状态栏内的小图标
                .setContentText("要显示的内容")                        // 设置上下文内容
                .setWhen(System.currentTimeMillis());                  // 设置该通知发生的时间

        /*以下是对Android 8.0的适配*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android O上对Notification进行了修改
            // Only API 26 and later know about channels, so the id is set only there, matching the
            // channel creation in onCreate.
            builder.setChannelId(channelId);
        }


        notification = builder.build();                         // 获取构建好的Notification
        // Assigned after build(), so the default flags on the built notification are replaced by
        // sound only.
        notification.defaults = Notification.DEFAULT_SOUND;     //设置为默认的声音
        return notification;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("ForegroundService","---->onStartCommande被调用，启动前台service");
        // START_STICKY asks the system to recreate the service after killing it, and a recreated
        // service runs onCreate again, which re-posts the notification.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 100 matches the id passed to startForeground, so this removes the same
            // notification.
            nm.cancel(100);
        }
        Log.d("ForegroundService", "DaemonService---->onDestroy，前台service被杀死");
    }
}
