package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of lab test applications; the rows sit in data.data.
 */
public class AllJyListNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<JyListModelNetResult.DataBean> data;

        public List<JyListModelNetResult.DataBean> getData() {
            return data;
        }
    }
}
