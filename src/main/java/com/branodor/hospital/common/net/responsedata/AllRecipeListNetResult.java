/*
 * Holds one page of prescription rows with the page number, the total row count and the page
 * count, so a caller can tell whether more pages remain by comparing currentPage with totalPage.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One page of prescriptions with its paging numbers.
 */
public class AllRecipeListNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so it keeps no link to the enclosing answer. Its rows reuse the prescription row
     * type of CfListModelNetResult.
     */
    public static class DataBean implements Serializable {
        /**
         * These ints stay 0 when the answer leaves them out.
         */
        private int currentPage;
        private int totalNumber;
        private int totalPage;
        private List<CfListModelNetResult.DataBean> hisRecipeDTOList;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<CfListModelNetResult.DataBean> getHisRecipeDTOList() {
            return hisRecipeDTOList;
        }
    }
}
