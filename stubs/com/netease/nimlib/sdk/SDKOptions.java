// Stand-in for NIM SDK SDKOptions: the options NIMClient.init is given.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public UserInfoProvider userInfoProvider;
}
