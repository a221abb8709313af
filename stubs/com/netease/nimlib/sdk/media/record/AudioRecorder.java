// Stand-in for NIM SDK media.record.AudioRecorder: records the microphone to an AAC file through android.media.MediaRecorder.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = () -> {
        AudioRecorder.this.callback.onRecordReachedMaxTime(AudioRecorder.this.maxDuration);
        completeRecord(false);
    };
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    /** maxDuration is in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            callback.onRecordFail();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(maxTimeReached);
        boolean failed = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            failed = true;
        }
        recorder.release();
        recorder = null;
        if (failed || cancel) {
            file.delete();
            if (failed) {
                callback.onRecordFail();
            } else {
                callback.onRecordCancel();
            }
        } else {
            callback.onRecordSuccess(file, SystemClock.elapsedRealtime() - startTime, recordType);
        }
    }
}
