/*
 * Lists the lab test items a doctor can order. Each item has a code, name, class, sample and
 * performing department, a hospital, and a container fee given by id, code and name. Every field
 * is a String with its own setter, so a caller can build an item or change it in place.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Lab test items that can be ordered, with their performing department and container fee.
 */
public class JyCheckItemListNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Its first seven fields match the item rows of JyRecipeDetailsNetResult by name, so values
     * can be copied across field by field. The hospital and container fee fields have no
     * counterpart there.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String itemCode;
        private String itemName;
        private String itemClass;
        private String itemSample;
        /**
         * implDeptCode and implDeptName are set separately, so changing one leaves the other as it
         * was; keep the pair in step by hand.
         */
        private String implDeptCode;
        private String implDeptName;
        private String hospitalId;
        /**
         * Each of the three container fee fields is set on its own, so any one of them can be null
         * while the others are filled.
         */
        private String containerFeeId;
        private String containerFeeCode;
        private String containerFeeName;

        public String getId() {
            return id;
        }

        /**
         * These setters return nothing and do no checks, so null or empty text is stored exactly
         * as given.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemClass() {
            return itemClass;
        }

        public void setItemClass(String itemClass) {
            this.itemClass = itemClass;
        }

        public String getItemSample() {
            return itemSample;
        }

        public void setItemSample(String itemSample) {
            this.itemSample = itemSample;
        }

        public String getImplDeptCode() {
            return implDeptCode;
        }

        public void setImplDeptCode(String implDeptCode) {
            this.implDeptCode = implDeptCode;
        }

        public String getImplDeptName() {
            return implDeptName;
        }

        public void setImplDeptName(String implDeptName) {
            this.implDeptName = implDeptName;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getContainerFeeId() {
            return containerFeeId;
        }

        public void setContainerFeeId(String containerFeeId) {
            this.containerFeeId = containerFeeId;
        }

        public String getContainerFeeCode() {
            return containerFeeCode;
        }

        public void setContainerFeeCode(String containerFeeCode) {
            this.containerFeeCode = containerFeeCode;
        }

        public String getContainerFeeName() {
            return containerFeeName;
        }

        public void setContainerFeeName(String containerFeeName) {
            this.containerFeeName = containerFeeName;
        }
    }
}
