/*
 * Holds a saved prescription template as a list of drug lines. Each line is a flat set of text
 * fields: the drug's code, name, spec and maker, its units and use way, the amounts, days and
 * advice, and a frequency given by code, name, gap, gap unit and times. Every value is a String,
 * numbers included, so any arithmetic starts with parsing.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * A prescription template with its drug lines.
 */
public class CfTemplateDetailsNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stays null when the answer sends no list, so callers should check for null before they
     * iterate.
     */
    public static class DataBean implements Serializable {
        private List<RecipeTemplateDTOSBean> recipeTemplateDTOS;

        public List<RecipeTemplateDTOSBean> getRecipeTemplateDTOS() {
            return recipeTemplateDTOS;
        }

        /**
         * Static and Serializable, so each drug line can be serialized or passed on apart from the
         * template.
         */
        public static class RecipeTemplateDTOSBean implements Serializable {
            private String mediCode;
            private String mediName;
            private String drugSpec;
            private String firm;
            private String doseUnit;
            private String calcUnit;
            private String useWay;
            /**
             * eachQuantity, quantity and days are text, so a caller must parse them and cope with
             * null or non-numeric values before doing any arithmetic.
             */
            private String eachQuantity;
            private String quantity;
            private String days;
            private String advice;
            /**
             * freqGap and freqTimes are strings here, unlike the int interval and counter in
             * DrugFrequencyListNetResult, so comparing a template line against that list by these
             * values needs a conversion.
             */
            private String freqCode;
            private String freqName;
            private String freqGap;
            private String gapUnit;
            private String freqTimes;

            public String getMediCode() {
                return mediCode;
            }

            public String getMediName() {
                return mediName;
            }

            public String getDrugSpec() {
                return drugSpec;
            }

            public String getFirm() {
                return firm;
            }

            public String getDoseUnit() {
                return doseUnit;
            }

            public String getCalcUnit() {
                return calcUnit;
            }

            public String getUseWay() {
                return useWay;
            }

            public String getEachQuantity() {
                return eachQuantity;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getDays() {
                return days;
            }

            public String getAdvice() {
                return advice;
            }

            public String getFreqCode() {
                return freqCode;
            }

            public String getFreqName() {
                return freqName;
            }

            public String getFreqGap() {
                return freqGap;
            }

            public String getGapUnit() {
                return gapUnit;
            }

            public String getFreqTimes() {
                return freqTimes;
            }
        }
    }
}
