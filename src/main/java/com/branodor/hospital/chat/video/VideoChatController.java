/*
 * An empty presenter class for the video chat screen; all of its behaviour comes from
 * BaseListPresenter bound to MvpView.
 */
package com.branodor.hospital.chat.video;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class VideoChatController extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {

}
