/*
 * Carries the answer for a visit's recordings: data holds one DataBean per recording, with its
 * begin time, duration text and tape URL as strings. The fields have getters only, and nothing in
 * this class sets them.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Recorded audio/video consultations of a visit.
 */
public class VoiceConsultationNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String beginTime;
        private String timeLong;
        private String tapeUrl;

        public String getBeginTime() {
            return beginTime;
        }

        public String getTimeLong() {
            return timeLong;
        }

        public String getTapeUrl() {
            return tapeUrl;
        }
    }
}
