/*
 * Plays the media of one AudioHistoryModel, taken from the action data, in a Jzvd player view.
 * buildUiView creates the view and passes it the model, so playback is set up while the view is
 * built. The presenter adds no logic of its own.
 */
package com.branodor.hospital.function.audiohistory.videoplayer;

import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.function.audiohistory.AudioHistoryModel;

public class VideoPlayerActivity extends BaseActivity {
    private VideoPlayerPresenter presenter = new VideoPlayerPresenter();
    private VideoPlayerUiView uiView;

    private AudioHistoryModel audioHistory;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected VideoPlayerPresenter[] getPresenters() {
        return new VideoPlayerPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new VideoPlayerUiView(this);
        // The action data is cast without a check, so it must be an AudioHistoryModel or this
        // throws ClassCastException.
        audioHistory = (AudioHistoryModel) getAction_Data();
        uiView.setVideo(audioHistory);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player has consumed the press itself, and in that
        // case the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback once the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
