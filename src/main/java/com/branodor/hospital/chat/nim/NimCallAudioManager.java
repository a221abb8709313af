/*
 * Switches device audio between call setup and normal use through one shared instance whose active
 * flag records the last state applied, so repeating the same value does nothing.
 */
package com.branodor.hospital.chat.nim;

import android.content.Context;
import android.media.AudioManager;

/**
 * Puts the device audio into call mode while a call is active and back to normal afterwards.
 */
public class NimCallAudioManager {

    private static final NimCallAudioManager instance = new NimCallAudioManager();
    private boolean active;

    public static NimCallAudioManager instance() {
        return instance;
    }

    public void setActive(boolean active) {
        Context context = NimChatHelper.getContext();
        // Without a context the flag stays unchanged, so a later call with the same value still
        // applies it.
        if (this.active == active || context == null) {
            return;
        }
        this.active = active;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (active) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
        } else {
            // Release undoes the activation steps in reverse order: speaker off, normal mode, then
            // audio focus given up.
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.abandonAudioFocus(null);
        }
    }
}
