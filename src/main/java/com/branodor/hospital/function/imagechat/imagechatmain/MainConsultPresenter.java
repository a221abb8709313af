/*
 * Empty list presenter bound to the generic MvpView; all its behaviour comes from
 * BaseListPresenter.
 */
package com.branodor.hospital.function.imagechat.imagechatmain;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class MainConsultPresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {
}
