/*
 * Presenter for the notification detail screen; it adds nothing beyond BaseListPresenter.
 */
package com.branodor.hospital.function.home.notification;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class NotificationDetailPresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {
}
