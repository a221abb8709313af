package com.branodor.hospital.common.net.responsedata;

/**
 * One page of lab test applications; the rows sit in data.data.
 */
public class AllJyListNetResult extends NetResult {
    private String code;
    private String msg;
    private AllJcListNetResult.DataBean<JyListModelNetResult.DataBean> data;

    public AllJcListNetResult.DataBean<JyListModelNetResult.DataBean> getData() {
        return data;
    }
}
