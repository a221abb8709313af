/*
 * Wraps a layout holding a JzvdStd player and loads one AudioHistoryModel into it. setVideo uses
 * the player field, so it relies on onCreateView having already run.
 */
package com.branodor.hospital.function.audiohistory.videoplayer;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.audiohistory.AudioHistoryModel;
import com.medrd.ehospital.zs2y.doctor.R;

public class VideoPlayerUiView extends BaseUiView {
    private JzvdStd videoPlayer;

    public VideoPlayerUiView(Context context) {
        super(context);
    }

    public VideoPlayerUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.videoplayer_activity_layout;
    }

    @Override
    public void onCreateView() {
        // The view with this id must be a JzvdStd, or the cast throws.
        videoPlayer = (JzvdStd) findViewById(R.id.video_player_view);
    }

    public void setVideo(AudioHistoryModel audioHistory) {
        // getActivity must return a FragmentActivity for this cast, and the media URL itself is
        // handed to Glide as the thumbnail source.
        Glide.with((FragmentActivity) getActivity()).load(audioHistory.audioUrl).into(videoPlayer.thumbImageView);
        // audioUrl is the play source, and the model's date string is passed as the player's
        // title.
        videoPlayer.setUp(audioHistory.audioUrl, audioHistory.date, 1);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Clicking the start button from code begins playback at once instead of waiting for the
        // user.
        videoPlayer.startButton.performClick();
    }
}
