/*
 * Holds one consultation record, with its creation time and illness text, and a list of attached
 * files given only by URL. The consult and the file list are separate fields, so either one can be
 * null without the other.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * A consultation's condition data: the consult record and the pictures the patient sent.
 */
public class ConditionDataDetailResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ConsultBean consult;
        private List<FileBean> file;

        public ConsultBean getConsult() {
            return consult;
        }

        public List<FileBean> getFile() {
            return file;
        }

        /**
         * Both values are text, so parsing crtTime as a time is left to the caller.
         */
        public static class ConsultBean implements Serializable {
            private String crtTime;
            private String illness;

            public String getCrtTime() {
                return crtTime;
            }

            public String getIllness() {
                return illness;
            }
        }

        public static class FileBean implements Serializable {
            /**
             * Only the address is held, so loading the picture is up to the caller.
             */
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
