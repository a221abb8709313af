/*
 * Keeps a single process-wide manager that sets up the chat SDK, logs in and starts video calls.
 * init must run first with the Application. It stores the Application, initialises the client with
 * NimConfig's options, and only in the main process sets up the UI kit, the message receiver, the
 * helper and the session listener. login sends the account and token to the auth service, records
 * the account with NimChatHelper on success, and reports the result to the LoginCallback set last.
 * startVideoChat uses the Application that init stored.
 */
package com.branodor.hospital.chat.nimconfig;

import android.app.Application;

import com.branodor.hospital.base.util.LoggerUtils;
import com.branodor.hospital.chat.nim.NimChatHelper;
import com.branodor.hospital.chat.nim.receiver.NimMessageReceiver;
import com.branodor.hospital.chat.nim.session.NimSessionListener;
import com.miguelbcr.ui.rx_paparazzo2.a_2;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.util.NIMUtil;

public class NimManager {

    private static NimManager instance;
    /**
     * Static, so the Application stored by init is shared by every reference to the manager.
     */
    private static Application app;
    /**
     * Read only when a login reply arrives, so a callback set after login is called still receives
     * that result.
     */
    private NimManager.LoginCallback callback;
    private final static String TAG = NimManager.class.getSimpleName();

    private NimManager(){

    }


    /**
     * Creation is locked on the class so two threads cannot each create an instance. The read
     * after the block returns the single shared one.
     */
    public static NimManager getInstance(){
        synchronized (NimManager.class){
            if (instance == null){
                instance = new NimManager();
            }
        }
        return instance;
    }

    public void init(Application app){
        this.app = app;
        //第一步初始化
        a_2.a(app);
        // Receives the SDK options, plus the login info from createLoginInfo, which is null here.
        NIMClient.init(app,createLoginInfo(),NimConfig.buildOptions(app));
        NIMClient.toggleNotification(true);
        if (NIMUtil.isMainProcess(app)){
            //只有在主进程才能调用
            NimUIKit.init(app);
            NimChatHelper.registerMessageReceiver(new NimMessageReceiver());

            NimChatHelper.init(app);

            //监听会话列表的点击事件
            NimChatHelper.registerSessionListener(new NimSessionListener() {
            });

        }
    }

    private static LoginInfo createLoginInfo() {
        return null;
    }

    /**
     * Replaces any earlier callback and returns this so the call can be chained with login.
     */
    public NimManager setCallback(LoginCallback callback){
        this.callback = callback;
        return this;
    }

    /**
     * Same as setCallback.
     */
    public NimManager setCallback2(LoginCallback callback){
        return setCallback(callback);
    }

    /**
     * Same as login.
     */
    public void login2(String account,String token){
        login(account,token);
    }

    public void login(String account,String token){
        //账号名与Token
        LoginInfo loginInfo = new LoginInfo(account,token);
        RequestCallback<LoginInfo> requestCallback = new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // The account is recorded with NimChatHelper before the caller is told, so the
                // callback can already rely on it.
                NimChatHelper.setAccount(loginInfo.getAccount());
                if (null != callback) {
                    callback.onLoginSuccess(loginInfo);
                }
            }

            @Override
            public void onFailed(int i) {
                if (null != callback) {
                    callback.onLoginFailed(i);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                LoggerUtils.error(TAG, throwable.getMessage());
                if (null != callback) {
                    // An exception is reported as error code -100 through the same onLoginFailed
                    // path as SDK failure codes. With no callback set, only the log remains.
                    callback.onLoginFailed(-100);
                }
            }

        };

        // 执行登录
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(requestCallback);
    }


    public void startVideoChat(String loginAccount,String targetAccount, String roomId, String videoData) {
        // Uses the Application stored by init, together with the two accounts, the room id, the
        // video type value and the data string.
        NimChatHelper.startVideoCall(app,loginAccount,targetAccount,roomId, AVChatType.VIDEO.getValue(),1,videoData);

    }






    /**
     * errCode is the code from the SDK's onFailed, or -100 when the login request threw an
     * exception.
     */
    public interface LoginCallback {
        void onLoginSuccess(LoginInfo loginInfo);

        void onLoginFailed(int errCode);
    }

}
