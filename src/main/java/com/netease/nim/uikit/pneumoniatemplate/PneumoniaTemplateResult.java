/*
 * Holds a response's status code, message and data, where the data's list holds rows of title and
 * content. The class defines no setters or constructors, so nothing in it fills these fields.
 */
package com.netease.nim.uikit.pneumoniatemplate;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.io.Serializable;
import java.util.List;

/**
 * One page of consult templates (title and content) for an org code.
 */
public class PneumoniaTemplateResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The data and its rows are Serializable, so a page or a single row can be put into an Intent
     * or a Bundle.
     */
    public static class DataBean implements Serializable {
        /**
         * Stays null if it is never set, so a caller has to check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
