package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of examination applications; the rows sit in data.data.
 */
public class AllJcListNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean<JcListModelNetResult.DataBean> data;

    public DataBean<JcListModelNetResult.DataBean> getData() {
        return data;
    }

    /** The page: its rows, of the type the enclosing answer names. */
    public static class DataBean<T> implements Serializable {
        private List<T> data;

        public List<T> getData() {
            return data;
        }
    }
}
