/*
 * Wraps the message list answer. data and data.list stay null when unset, which is why
 * NoticeMessagePresenter checks both before appending rows.
 */
package com.branodor.hospital.function.home.noticemessagelist;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.util.List;

/**
 * Answer of the message list: {code,msg,data:{list:[...]}}.
 */
public class MyMessageListResult extends NetResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyMessageModel> list;

        public List<MyMessageModel> getList() {
            return list;
        }
    }
}
