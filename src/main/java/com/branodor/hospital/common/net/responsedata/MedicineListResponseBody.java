/*
 * Holds drug formulary entries as a list of DataBean records. Unlike the other records here, the
 * first six fields of DataBean also have setters, so a caller can change the code, name, spec,
 * units and maker after the list arrives. The remaining fields are read-only once set.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Drugs of the hospital's formulary (all, common or searched).
 */
public class MedicineListResponseBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be written out whole. The setters change only this object and
     * send nothing back to the server.
     */
    public static class DataBean implements Serializable {
        private String drugCode;
        private String drugName;
        private String drugSpec;
        private String doseUnit;
        private String packageUnit;
        private String firmName;
        private String drugType;
        private String hospitalId;
        private String inputCode;
        /**
         * A float, so a fractional dose fits. Like the two ints below it, it reads as 0 when never
         * set.
         */
        private float minDose;
        private int nameFlag;
        private int packageNum;

        public String getDrugCode() {
            return drugCode;
        }

        /**
         * Assigns the value as given, with no null or empty check; the other five setters follow
         * the same rule.
         */
        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugSpec() {
            return drugSpec;
        }

        public void setDrugSpec(String drugSpec) {
            this.drugSpec = drugSpec;
        }

        public String getDoseUnit() {
            return doseUnit;
        }

        public void setDoseUnit(String doseUnit) {
            this.doseUnit = doseUnit;
        }

        public String getPackageUnit() {
            return packageUnit;
        }

        public void setPackageUnit(String packageUnit) {
            this.packageUnit = packageUnit;
        }

        public String getFirmName() {
            return firmName;
        }

        public void setFirmName(String firmName) {
            this.firmName = firmName;
        }

        public String getDrugType() {
            return drugType;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getInputCode() {
            return inputCode;
        }

        public float getMinDose() {
            return minDose;
        }

        public int getNameFlag() {
            return nameFlag;
        }

        public int getPackageNum() {
            return packageNum;
        }
    }
}
