package com.branodor.hospital.chat.nim.controll;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Call tones from the device's tone generator, so no sound file is needed: RING sounds on the ring
 * stream for an incoming call, CONNECTING is the ring-back tone of an outgoing call. A tone keeps
 * sounding until stop() or the next play().
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        RING
    }

    private static final AVChatSoundPlayer instance = new AVChatSoundPlayer();
    private ToneGenerator toneGenerator;

    public static AVChatSoundPlayer instance() {
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        int stream = type == RingerTypeEnum.RING ? AudioManager.STREAM_RING : AudioManager.STREAM_VOICE_CALL;
        toneGenerator = new ToneGenerator(stream, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
