package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of follow-up survey templates.
 */
public class FollowQuestionTemplateResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int pageNumber;
        private int totalRow;
        private int totalPage;
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
