/*
 * Application base that keeps a static handle to itself and one IncomingMessage slot, and runs
 * process-wide setup in onCreate: request builder, utility library, screen-size units, then a
 * StartupTask. Subclasses must call super.onCreate so that getInstance is set.
 */
package com.branodor.hospital.base.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.branodor.hospital.base.model.IncomingMessage;
import com.branodor.hospital.base.net.NetRequestBuilder;
import com.branodor.hospital.base.support.StartupTask;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class BaseApp extends Application {
    private static BaseApp instance = null;
    private IncomingMessage incomingMessage;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate because classes from secondary dex files must be
        // loadable before any later startup code touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //通用请求类初始化
        NetRequestBuilder.init(this);
        Utils.init(this);
        // Turns off dp and sp adaptation and adapts only millimetre subunits, so layouts sized in
        // mm are the ones that scale with the screen.
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);


        // Started last, once the request builder and utilities above are ready.
        new StartupTask().start();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApp getInstance() {
        return instance;
    }

    public IncomingMessage getIncomingMessage() {
        return incomingMessage;
    }

    /**
     * There is one slot, so each call replaces the earlier message; returns this for chaining.
     */
    public BaseApp setIncomingMessage(IncomingMessage incomingMessage) {
        this.incomingMessage = incomingMessage;
        return this;
    }
}
