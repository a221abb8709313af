/*
 * Callbacks the notification presenter uses to deliver a loaded template detail and to report a
 * successful send.
 */
package com.branodor.hospital.function.doctorvisit.follownotify;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.FollowNotifyDetailResult;

public interface FollowNotificationView extends MvpView {

    void showNotifyDetail(FollowNotifyDetailResult notifyTemplate);
    void onNotifySent();
}
