package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of examination applications; the rows sit in data.data.
 */
public class AllJcListNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<JcListModelNetResult.DataBean> data;

        public List<JcListModelNetResult.DataBean> getData() {
            return data;
        }
    }
}
