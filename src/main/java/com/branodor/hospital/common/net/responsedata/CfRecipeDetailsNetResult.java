/*
 * Holds the parsed detail of one recipe response: msg, code and token strings beside a single
 * DataBean, which in turn holds two lists, das and diagnoses. Every class here is a plain mutable
 * holder: each setter stores the reference it receives and each getter hands that same reference
 * back, with no copying, validation or defaults beyond Java's own. Nothing in these classes reads
 * or writes the network. Values arrive only through the setters, so any code that fills or reads
 * an instance shares the lists and beans it passes in.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * Extends NetResult but declares its own msg, code and token fields. All four fields stay null
 * until their setter runs, so a reader must check getData() before walking into its lists.
 */
public class CfRecipeDetailsNetResult extends NetResult {

    /**
     * A single object, not a list, unlike the data field of the exam item result. On a result
     * whose setData was never called, getData().getDas() throws NullPointerException.
     */
    private DataBean data;
    private String msg;
    private String code;
    /**
     * Kept as plain text and returned unchanged by getToken; nothing in this class reads or
     * changes it.
     */
    private String token;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the held DataBean itself, so changes made through it are seen by every other holder
     * of this result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Groups the two lists of the recipe detail. Either list may be null or empty on its own, and
     * the code sets no link between their sizes or their orders.
     */
    public static class DataBean {
        private List<DasBean> das;
        private List<DiagnosesBean> diagnoses;

        /**
         * Returns the stored list, not a copy, so adding or removing entries through it changes
         * this bean's contents.
         */
        public List<DasBean> getDas() {
            return das;
        }

        /**
         * Keeps the caller's list by reference. Passing null makes later getDas calls return null
         * rather than an empty list, and later changes the caller makes to the list show up here.
         */
        public void setDas(List<DasBean> das) {
            this.das = das;
        }

        public List<DiagnosesBean> getDiagnoses() {
            return diagnoses;
        }

        public void setDiagnoses(List<DiagnosesBean> diagnoses) {
            this.diagnoses = diagnoses;
        }

        /**
         * One entry of the das list. Every field is a String, including price, quantity, subtotal,
         * days and dose, so any arithmetic must parse them first and must handle null, empty or
         * non-numeric text.
         */
        public static class DasBean {

            private String times;
            private String mediCode;
            private String mediYbCode;
            private String mediBusName;
            private String quantity;
            private String eachQuantity;
            private String id;
            private String hospitalId;
            /**
             * Stored as text. A caller totalling price and quantity, for example "2.50" and "4"
             * giving 10.00, must convert both itself, and nothing here checks that subtotal agrees
             * with that product.
             */
            private String price;
            private String firm;
            private String useWay;
            /**
             * Has the same name and type as DiagnosesBean.recipeId. Matching entries across the
             * two lists by this value needs String.equals with a null check, because either side
             * may be unset.
             */
            private String recipeId;
            private String freqName;
            private String mediName;
            private String drugSpec;
            private String calcUnit;

            private String itemClass;
            private String subtotal;
            private String advice;
            private String dripSpeed;
            private String days;
            private String freqGap;
            private String gapUnit;
            private String insuranceClass;
            private String hisRecipeNo;
            private String dose;
            private String doseUnit;
            private String useWayCode;
            private String freqTimes;
            private String freqCode;
            /**
             * These three fields begin with a lowercase c, while their accessors are named
             * getCDrug... and setCDrug... with an uppercase C. Searches by field name and by
             * accessor name therefore differ in the case of that letter.
             */
            private String cDrugUseWay;
            private String cDrugDecoction;
            private String cDrugPacks;

            /**
             * Accessors follow a different order from the field declarations above, so look a
             * member up by name, not by position.
             */
            public String getGapUnit() {
                return gapUnit;
            }

            public void setGapUnit(String gapUnit) {
                this.gapUnit = gapUnit;
            }

            public String getUseWay() {
                return useWay;
            }

            public void setUseWay(String useWay) {
                this.useWay = useWay;
            }

            public String getAdvice() {
                return advice;
            }

            public void setAdvice(String advice) {
                this.advice = advice;
            }

            public String getDripSpeed() {
                return dripSpeed;
            }

            public void setDripSpeed(String dripSpeed) {
                this.dripSpeed = dripSpeed;
            }

            public String getHisRecipeNo() {
                return hisRecipeNo;
            }

            public void setHisRecipeNo(String hisRecipeNo) {
                this.hisRecipeNo = hisRecipeNo;
            }

            public String getUseWayCode() {
                return useWayCode;
            }

            public void setUseWayCode(String useWayCode) {
                this.useWayCode = useWayCode;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public String getMediCode() {
                return mediCode;
            }

            public void setMediCode(String mediCode) {
                this.mediCode = mediCode;
            }

            public String getMediYbCode() {
                return mediYbCode;
            }

            public void setMediYbCode(String mediYbCode) {
                this.mediYbCode = mediYbCode;
            }

            public String getMediBusName() {
                return mediBusName;
            }

            public void setMediBusName(String mediBusName) {
                this.mediBusName = mediBusName;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getEachQuantity() {
                return eachQuantity;
            }

            public void setEachQuantity(String eachQuantity) {
                this.eachQuantity = eachQuantity;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFirm() {
                return firm;
            }

            public void setFirm(String firm) {
                this.firm = firm;
            }

            public String getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(String recipeId) {
                this.recipeId = recipeId;
            }

            public String getFreqName() {
                return freqName;
            }

            public void setFreqName(String freqName) {
                this.freqName = freqName;
            }

            public String getMediName() {
                return mediName;
            }

            public void setMediName(String mediName) {
                this.mediName = mediName;
            }

            public String getDrugSpec() {
                return drugSpec;
            }

            public void setDrugSpec(String drugSpec) {
                this.drugSpec = drugSpec;
            }

            public String getCalcUnit() {
                return calcUnit;
            }

            public void setCalcUnit(String calcUnit) {
                this.calcUnit = calcUnit;
            }

            public String getItemClass() {
                return itemClass;
            }

            public void setItemClass(String itemClass) {
                this.itemClass = itemClass;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(String subtotal) {
                this.subtotal = subtotal;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getFreqGap() {
                return freqGap;
            }

            public void setFreqGap(String freqGap) {
                this.freqGap = freqGap;
            }


            public String getInsuranceClass() {
                return insuranceClass;
            }

            public void setInsuranceClass(String insuranceClass) {
                this.insuranceClass = insuranceClass;
            }

            public String getDose() {
                return dose;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public String getDoseUnit() {
                return doseUnit;
            }

            public void setDoseUnit(String doseUnit) {
                this.doseUnit = doseUnit;
            }

            public String getFreqTimes() {
                return freqTimes;
            }

            public void setFreqTimes(String freqTimes) {
                this.freqTimes = freqTimes;
            }

            public String getFreqCode() {
                return freqCode;
            }

            public void setFreqCode(String freqCode) {
                this.freqCode = freqCode;
            }

            /**
             * Reads cDrugUseWay; the method name capitalises the leading c of the field.
             */
            public String getCDrugUseWay() {
                return cDrugUseWay;
            }

            public void setCDrugUseWay(String cDrugUseWay) {
                this.cDrugUseWay = cDrugUseWay;
            }

            public String getCDrugDecoction() {
                return cDrugDecoction;
            }

            public void setCDrugDecoction(String cDrugDecoction) {
                this.cDrugDecoction = cDrugDecoction;
            }

            public String getCDrugPacks() {
                return cDrugPacks;
            }

            public void setCDrugPacks(String cDrugPacks) {
                this.cDrugPacks = cDrugPacks;
            }
        }

        /**
         * One entry of the diagnoses list. It mixes String fields with the int diagnoseType, which
         * cannot be null and reads 0 when never set.
         */
        public static class DiagnosesBean {

            private String diseaseName;
            private String diagnoseOther;
            /**
             * Compared against DasBean.recipeId when pairing the two lists; as a String it may be
             * null, so compare with equals guarded for null rather than with ==.
             */
            private String recipeId;
            private String hospitalId;
            /**
             * A primitive int, so an instance whose setDiagnoseType never ran reports 0, which
             * cannot be told apart from an explicit 0.
             */
            private int diagnoseType;

            private String businessId;
            private String diseaseCode;
            private String id;
            private String dataSource;
            private String medicalRecordId;

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public int getDiagnoseType() {
                return diagnoseType;
            }

            /**
             * Accepts any int; no range or set of allowed values is enforced here.
             */
            public void setDiagnoseType(int diagnoseType) {
                this.diagnoseType = diagnoseType;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }


            public String getDiseaseCode() {
                return diseaseCode;
            }

            public void setDiseaseCode(String diseaseCode) {
                this.diseaseCode = diseaseCode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDataSource() {
                return dataSource;
            }

            public void setDataSource(String dataSource) {
                this.dataSource = dataSource;
            }

            public String getDiagnoseOther() {
                return diagnoseOther;
            }

            public void setDiagnoseOther(String diagnoseOther) {
                this.diagnoseOther = diagnoseOther;
            }

            public String getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(String recipeId) {
                this.recipeId = recipeId;
            }

            public String getMedicalRecordId() {
                return medicalRecordId;
            }

            public void setMedicalRecordId(String medicalRecordId) {
                this.medicalRecordId = medicalRecordId;
            }
        }
    }
}
