/*
 * Lists dosing frequencies, each a code and description plus an interval, the interval's unit as
 * text, and a count per interval. Unlike most rows in these answers, every field has a setter, so
 * a caller can build or change a row.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Drug use frequencies: code, description, interval with its unit and times per interval.
 */
public class DrugFrequencyListNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String freqCode;
        private String freqDesc;
        /**
         * freqInterval and freqCounter are ints and default to 0 when absent. A row with 0 in
         * either describes no usable schedule.
         */
        private int freqInterval;
        /**
         * For example, an interval of 1 with a day unit and a counter of 3 reads as 3 times in
         * every 1 day.
         */
        private String freqIntervalUnits;
        private int freqCounter;

        public String getFreqCode() {
            return freqCode;
        }

        /**
         * These setters store values as given, with no checks, so a row built by hand can hold
         * null codes or zero counts.
         */
        public void setFreqCode(String freqCode) {
            this.freqCode = freqCode;
        }

        public String getFreqDesc() {
            return freqDesc;
        }

        public void setFreqDesc(String freqDesc) {
            this.freqDesc = freqDesc;
        }

        public int getFreqInterval() {
            return freqInterval;
        }

        public void setFreqInterval(int freqInterval) {
            this.freqInterval = freqInterval;
        }

        public String getFreqIntervalUnits() {
            return freqIntervalUnits;
        }

        public void setFreqIntervalUnits(String freqIntervalUnits) {
            this.freqIntervalUnits = freqIntervalUnits;
        }

        public int getFreqCounter() {
            return freqCounter;
        }

        public void setFreqCounter(int freqCounter) {
            this.freqCounter = freqCounter;
        }
    }
}
