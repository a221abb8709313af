/*
 * Shows the recorded voice consultations for one registration. buildUiView creates a
 * MusicPlayerManager and hands it to AudioHistoryUiView. onInit reads the WaitDetailsNetResult
 * passed as action data, fills the header and asks AudioHistoryPresenter to load the recordings.
 * The list comes back through showAudioHistory.
 */
package com.branodor.hospital.function.audiohistory;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.manager.MusicPlayerManager;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;

import java.util.List;

public class AudioHistoryActivity extends BaseTitleActivity implements AudioHistoryView {

    private AudioHistoryPresenter historyPresenter = new AudioHistoryPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected AudioHistoryPresenter[] getPresenters() {
        return new AudioHistoryPresenter[]{historyPresenter};
    }

    private WaitDetailsNetResult waitDetails;
    private AudioHistoryUiView uiView;
    private MusicPlayerManager audioManager;

    @Override
    protected ViewLifecycle buildUiView() {
        audioManager = new MusicPlayerManager();
        audioManager.registerPlayerListener();

        uiView = new AudioHistoryUiView(AudioHistoryActivity.this);
        uiView.setAudioManager(audioManager);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The cast is unchecked, so the action data must be a WaitDetailsNetResult with non-null
        // data, since its registration id drives the request below.
        waitDetails = (WaitDetailsNetResult) getAction_Data();
        setCenterTitle("问诊记录 ");
        uiView.setWaitDetails(waitDetails);
        historyPresenter.loadHistory(waitDetails.getData().getRegistrationId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player was created in buildUiView and is owned by this activity, so both its timer
        // and playback are released here.
        audioManager.cancelProgressTimer();
        audioManager.stopAll();
    }

    @Override
    public void showAudioHistory(List<AudioHistoryModel> models) {
        uiView.setData(models);
    }
}
