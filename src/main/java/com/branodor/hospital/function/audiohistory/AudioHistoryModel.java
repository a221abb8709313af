/*
 * Holds one recording row and its playback state: the presenter fills the text fields, and the
 * list view updates progress, currentPosition and status from player events.
 */
package com.branodor.hospital.function.audiohistory;

import java.io.Serializable;

public class AudioHistoryModel implements Serializable {

    public static final int Status_Playing = 1;
    public static final int Status_Pause = 2;
    public static final int Status_Error = 3;
    public static final int Status_UnInit = 4;

    public String id;
    public String date;
    public String beginTime;
    public String timeLong;
    public String audioUrl;
    public float progress = 0.0f;
    public long currentPosition;
    public int status = Status_UnInit;

}
