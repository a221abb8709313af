/*
 * Renders the patient header and the list of recordings, and drives inline audio playback from
 * that list. setAudioManager installs a PlayerCallback on the shared MusicPlayerManager. Each
 * row's control button records previousIndex and currentIndex, then calls play, playFrom, pause or
 * resume according to the row's status. The player's callbacks write status, progress and position
 * back into the row at currentIndex and refresh it. Tapping the row itself opens
 * VideoPlayerActivity. onCreateView must have bound the views before setWaitDetails can fill the
 * header.
 */
package com.branodor.hospital.function.audiohistory;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.DurationFormatter;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.manager.MusicPlayerManager;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.audiohistory.videoplayer.VideoPlayerActivity;
import com.branodor.hospital.widget.MySeekBar;
import com.netease.nim.uikit.R;

import java.util.List;

public class AudioHistoryUiView extends BaseUiView {

    private ImageView userIcon;
    private TextView userNameView;
    private TextView userAgeView;
    private RelativeLayout marriageLayout;
    private TextView marriageView;

    private MRecycleView<AudioHistoryModel> recycleView;
    private WaitDetailsNetResult waitDetails;

    /**
     * This player is shared with the activity, which created it and stops it in onDestroy.
     */
    private MusicPlayerManager audioManager;
    /**
     * These hold the adapter positions of the row whose control was tapped last and the row tapped
     * before it. Both start at -1, meaning no row yet.
     */
    private int currentIndex = -1;
    private int previousIndex = -1;

    public AudioHistoryUiView(Context context) {
        super(context);
    }

    public AudioHistoryUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioHistoryUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AudioHistoryUiView setAudioManager(MusicPlayerManager audioManager) {
        this.audioManager = audioManager;

        audioManager.setCallback(new MusicPlayerManager.PlayerCallback() {
            @Override
            public void onSongChanged(String songId, String songUrl) {
                BaseActivity baseactivity = getBaseActivity();
                if (baseactivity != null && !baseactivity.isFinishing()) {
                    baseactivity.dismissLoading();

                }
                // This skips the update when no row has been tapped yet (-1) or the current list
                // is shorter than the recorded index.
                if (currentIndex < 0 || currentIndex >= recycleView.getDataList().size())
                    return;

                recycleView.getDataList().get(currentIndex).status = AudioHistoryModel.Status_Playing;
                recycleView.getAdapter().notifyItemChanged(currentIndex);

            }

            @Override
            public void onPlayStarted(String songId, String songUrl) {
                // The previously tapped row goes back to UnInit, so after a switch it shows the
                // play icon again and a later tap starts it afresh.
                if (previousIndex != -1)
                    recycleView.getDataList().get(previousIndex).status = AudioHistoryModel.Status_UnInit;

                recycleView.getAdapter().notifyItemChanged(previousIndex);
                recycleView.getAdapter().notifyItemChanged(currentIndex);

            }

            @Override
            public void onProgressUpdate(String songId, String songUrl, float percent) {
                if (currentIndex < 0 || currentIndex >= recycleView.getDataList().size())
                    return;

                // Progress events that arrive while the activity is finishing are dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // percent is treated as a fraction, because bindItem multiplies it by 100: 0.25
                // becomes seek bar position 25.
                recycleView.getDataList().get(currentIndex).progress = percent;
                // The position is in milliseconds, and bindItem divides it by 1000 before
                // formatting, so 65000 is passed to formatDuration as 65.
                recycleView.getDataList().get(currentIndex).currentPosition = audioManager.getPlayer().getCurrentPosition();
                recycleView.getDataList().get(currentIndex).status = AudioHistoryModel.Status_Playing;

                recycleView.getAdapter().notifyItemChanged(currentIndex);
            }

            @Override
            public void onPlayResumed(String songId, String songUrl) {
                recycleView.getDataList().get(currentIndex).status = AudioHistoryModel.Status_Pause;
                recycleView.getAdapter().notifyItemChanged(currentIndex);
            }

            @Override
            public void onPlayPaused(String songId, String songUrl) {
                BaseActivity baseactivity = getBaseActivity();
                if (baseactivity != null && !baseactivity.isFinishing()) {
                    baseactivity.showLoading("正在缓冲...");

                }
            }

            @Override
            public void onSongCompleted(String songId, String songUrl) {

                if (currentIndex < 0 || currentIndex >= recycleView.getDataList().size())
                    return;

                // This resets the row to its start, so the next tap calls play rather than
                // playFrom.
                recycleView.getDataList().get(currentIndex).progress = 0;
                recycleView.getDataList().get(currentIndex).currentPosition = 0;
                recycleView.getDataList().get(currentIndex).status = AudioHistoryModel.Status_UnInit;
                recycleView.getAdapter().notifyItemChanged(currentIndex);

            }

            @Override
            public void onError2(String error) {
                e.a(error);
                recycleView.getDataList().get(currentIndex).status = AudioHistoryModel.Status_Pause;
                recycleView.getAdapter().notifyItemChanged(currentIndex);
            }
        });

        return this;
    }

    public AudioHistoryUiView setWaitDetails(final WaitDetailsNetResult details) {
        this.waitDetails = details;

        // The header views exist only after onCreateView. Before that, the details are just stored
        // and nothing is shown.
        if (userIcon == null || userNameView == null)
            return this;


        userNameView.setText(waitDetails.getData().getPatientName());
        userAgeView.setText(waitDetails.getData().getSex() + " " + waitDetails.getData().getAge() + "岁");
        // Any value other than that exact string gets the second icon. getSex() must not be null,
        // since equals is called on it.
        if (waitDetails.getData().getSex().equals("男"))
            userIcon.setBackgroundResource(R.drawable.user_photo_boy);
        else
            userIcon.setBackgroundResource(R.drawable.user_photo_girl);

        // marriageView displays the doctor name.
        marriageView.setText(waitDetails.getData().getDoctorName());

        return this;
    }

    @Override
    public void onCreateView() {
        userIcon = (ImageView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_icon);
        userNameView = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_name);
        userAgeView = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_age);
        marriageLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.marriage_rela);
        marriageView = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.marriage);
        recycleView = (MRecycleView<AudioHistoryModel>) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.recycleview);
        // A zero change duration keeps the frequent notifyItemChanged calls from progress ticks
        // from animating the row.
        recycleView.getItemAnimator().setChangeDuration(0);
        recycleView.setDelegate(new RecycleDelegate<AudioHistoryModel>() {

            // These fields are overwritten on every bindItem call. The click listener captures
            // holder and model instead, so it does not depend on them.
            TextView dateView;
            MySeekBar seekBar;
            TextView audioTimeView;
            View controlView;
            ImageView videoImage;
            TextView dateTimeView;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, AudioHistoryModel item) {
                bindItem(adapter, holder, item);
            }

            @Override
            public void onItemClick(AudioHistoryModel item, int position) {
                openPlayer(item, position);
            }

            public void bindItem(final BaseAdapter adapter, final BaseViewHolder holder, final AudioHistoryModel model) {
                dateView = (TextView) holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.date);
                seekBar = (MySeekBar) holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.seekbar);
                audioTimeView = (TextView) holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.audiotime);
                controlView = holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.contoll);
                videoImage = (ImageView) holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.jz_video);
                dateTimeView = (TextView) holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.date_time);

                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.loading).error(R.drawable.loading);
                // Glide loads the recording URL into the row's image, with the loading drawable
                // shown while the load is pending and on error.
                Glide.with((FragmentActivity) getActivity())
                        .load(model.audioUrl)
                        .apply(requestOptions)
                        .into(videoImage);

                dateTimeView.setText(model.beginTime);
                dateView.setText(model.beginTime);
                // The text shows elapsed/total: currentPosition 30000 with timeLong "120" passes
                // 30 and 120 to formatDuration. timeLong must be numeric, or parseLong throws.
                audioTimeView.setText(DurationFormatter.formatDuration(model.currentPosition / 1000) + "/" +
                        DurationFormatter.formatDuration(Long.parseLong(model.timeLong)));
                // A negative progress leaves the seek bar as the recycled view last had it.
                if (model.progress >= 0) {
                    int progress = (int) (100 * model.progress);
                    seekBar.setProgress(progress);
                }

                // Only the Playing state shows the pause icon; UnInit, Error and Pause all show
                // the play icon.
                if (model.status == AudioHistoryModel.Status_UnInit)
                    controlView.setBackgroundResource(com.medrd.ehospital.zs2y.doctor.R.drawable.audio_play_icon);
                else if (model.status == AudioHistoryModel.Status_Playing)
                    controlView.setBackgroundResource(com.medrd.ehospital.zs2y.doctor.R.drawable.audio_pause_cion);
                else if (model.status == AudioHistoryModel.Status_Error)
                    controlView.setBackgroundResource(com.medrd.ehospital.zs2y.doctor.R.drawable.audio_play_icon);
                else if (model.status == AudioHistoryModel.Status_Pause)
                    controlView.setBackgroundResource(com.medrd.ehospital.zs2y.doctor.R.drawable.audio_play_icon);

                controlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The indices are recorded before the player is called, so its callbacks
                        // update this row. getLayoutPosition gives the row's current place in the
                        // list.
                        previousIndex = currentIndex;
                        currentIndex = holder.getLayoutPosition();
                        // UnInit starts playback, from the beginning when currentPosition is 0 and
                        // otherwise from the saved position. Playing pauses, while Error and Pause
                        // both resume.
                        if (model.status == AudioHistoryModel.Status_UnInit) {
                            if (model.currentPosition == 0) {
                                audioManager.play(model.id, model.audioUrl);
                            } else {
                                audioManager.playFrom(model.id, model.audioUrl, model.currentPosition);
                            }

                        } else if (model.status == AudioHistoryModel.Status_Playing) {
                            audioManager.pause();
                        } else if (model.status == AudioHistoryModel.Status_Error) {
                            audioManager.resume();
                        } else if (model.status == AudioHistoryModel.Status_Pause) {
                            audioManager.resume();
                        }

                    }
                });

            }

            // A row tap opens VideoPlayerActivity with the whole model, separately from the
            // control button's inline playback.
            public void openPlayer(AudioHistoryModel model, int position) {
                VideoPlayerActivity.toThisActivity(getActivity(), VideoPlayerActivity.class, model);
            }

            @Override
            public int getLayout() {
                return com.medrd.ehospital.zs2y.doctor.R.layout.audio_history_listitem_layout;
            }

            @Override
            public View emptyView() {
                // No view is supplied for an empty list.
                return null;
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.audiohistory_activity_layout;
    }

    /**
     * The presenter's new models carry default playback state, so every row starts at UnInit with
     * zero progress.
     */
    public void setData(List<AudioHistoryModel> data) {
        recycleView.setData(data);
    }
}
