/*
 * Application subclass that runs the shared setup in BaseApp first, then stores itself in a second
 * static handle and starts the app's own SDKs: LitePal storage, the NIM manager, a one-letter
 * library entry point, logging, preferences and JPush. super.onCreate must stay first so the
 * request builder, utilities, screen units and StartupTask from BaseApp exist before these SDKs
 * start. The JPush setup ends by registering a custom notification layout.
 */
package com.branodor.hospital;

import android.app.Notification;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.branodor.hospital.base.app.BaseApp;
import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.chat.nimconfig.NimManager;
import com.medrd.ehospital.zs2y.doctor.R;

import org.litepal.LitePal;

public class App  extends BaseApp{
    private static  String packageName="com.medrd.ehospital.zs2y.doctor";

    public static BaseApp instance2 = null;
        public static BaseApp getInstance2() {
            return instance2;
         }

    @Override
    public void onCreate() {
        super.onCreate();
        // Holds the same object that BaseApp.getInstance returns; it stays null until this point
        // in onCreate.
        instance2 = this;
        LitePal.initialize(this);
        NimManager.getInstance().init(this);
        com.lzx.starrysky.b.b.a(this);

        // Logging is configured with its debug flag off for this package name.
        LoggerUtils.setDebug(packageName,false);
        PreferenceHelper.init(this);
        JPushInterface.setDebugMode(true); //输出Log的开关
        JPushInterface.init(this);            // 初始化 JPush
        LoggerUtils.error("registrationId",JPushInterface.getRegistrationID(this));
        initJPush();
    }


    /**
     * Builds a notification from the custom layout, filling its icon, title, text and time views
     * by id.
     */
    private void initJPush(){
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(this,R.layout.view_customer_notitfication_layout, R.id.icon, R.id.title, R.id.text,
                R.id.time);
        builder.statusBarDrawable =R.drawable.logo_zhongshan;
        builder.layoutIconDrawable = R.drawable.logo_zhongshan;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  // 设置为铃声、震动、呼吸灯闪烁都要
        // The builder is registered under id 2, and notifications pick their builder by that id.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }
    }
