/*
 * Holds a patient's past prescriptions as a list of DataBean records, read through getters only.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * A patient's past prescriptions.
 */
public class PastSeeDocRecipeListBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The text key of one prescription. All five fields are strings and read as null when not
         * set.
         */
        private String recipeNo;
        private String name;
        private String seeDoctor;
        private String seeDept;
        /**
         * Kept as the text received; nothing here parses it.
         */
        private String billingTime;

        public String getRecipeNo() {
            return recipeNo;
        }

        public String getName() {
            return name;
        }

        public String getSeeDoctor() {
            return seeDoctor;
        }

        public String getSeeDept() {
            return seeDept;
        }

        public String getBillingTime() {
            return billingTime;
        }
    }
}
