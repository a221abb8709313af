/*
 * Empty presenter for the video page; all of its behaviour comes from BaseListPresenter.
 */
package com.branodor.hospital.function.audiohistory.videoplayer;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class VideoPlayerPresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView> {
}
