package com.branodor.hospital.function.leaveword;

/**
 * Answer of the picture upload; only data.url is read.
 */
public class UpdatePicModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
