/*
 * Holds one lab application as two lists side by side in data: its diagnoses and its ordered test
 * items. The two lists are independent, so either one can be null or empty without the other.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One lab test application: its diagnoses (diagnoseType 1 main, 2 secondary) and its test items.
 */
public class JyRecipeDetailsNetResult extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DiagnosesDTOListBean> diagnosesDTOList;
        private List<LabTestItemsDTOListBean> labTestItemsDTOList;

        public List<DiagnosesDTOListBean> getDiagnosesDTOList() {
            return diagnosesDTOList;
        }

        public List<LabTestItemsDTOListBean> getLabTestItemsDTOList() {
            return labTestItemsDTOList;
        }

        /**
         * Static and Serializable, like the item rows, so the whole data object can be serialized
         * together with its lists.
         */
        public static class DiagnosesDTOListBean implements Serializable {
            private String id;
            private String diseaseCode;
            private String diseaseName;
            /**
             * An int, so an absent type reads as 0, which is neither main (1) nor secondary (2).
             * Code that splits diagnoses by type must handle that case.
             */
            private int diagnoseType;

            public String getId() {
                return id;
            }

            public String getDiseaseCode() {
                return diseaseCode;
            }

            public String getDiseaseName() {
                return diseaseName;
            }

            public int getDiagnoseType() {
                return diagnoseType;
            }
        }

        /**
         * Holds the same item fields by name as the rows of JyCheckItemListNetResult, minus the
         * hospital and container fee fields. A shown item can therefore be matched to the
         * orderable list by itemCode.
         */
        public static class LabTestItemsDTOListBean implements Serializable {
            private String id;
            private String itemCode;
            private String itemName;
            private String itemClass;
            private String itemSample;
            /**
             * The performing department's code and name come as separate strings, and either one
             * can be null on its own.
             */
            private String implDeptCode;
            private String implDeptName;

            public String getId() {
                return id;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemClass() {
                return itemClass;
            }

            public String getItemSample() {
                return itemSample;
            }

            public String getImplDeptCode() {
                return implDeptCode;
            }

            public String getImplDeptName() {
                return implDeptName;
            }
        }
    }
}
