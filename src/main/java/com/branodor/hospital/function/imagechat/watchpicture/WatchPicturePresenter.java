/*
 * Adds nothing to BaseListPresenter; it only fixes the view type to MvpView.
 */
package com.branodor.hospital.function.imagechat.watchpicture;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class WatchPicturePresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {
}
