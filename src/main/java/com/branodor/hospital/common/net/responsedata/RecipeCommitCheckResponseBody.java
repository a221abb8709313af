package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

/**
 * Rational drug use check of a prescription: whether it may be committed, or force-committed, with the warning text and the new recipe number.
 */
public class RecipeCommitCheckResponseBody extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String recipeNo;
        private boolean result;
        private boolean forceCommit;
        private String msg;

        public String getRecipeNo() {
            return recipeNo;
        }

        public boolean isResult() {
            return result;
        }

        public boolean isForceCommit() {
            return forceCommit;
        }

        public String getMsg() {
            return msg;
        }
    }
}
