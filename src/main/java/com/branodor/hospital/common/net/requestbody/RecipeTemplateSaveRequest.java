/*
 * Carries one template save as a header object plus a list of line entries. DoctorTemplateDTOData
 * describes the template and its doctor and diagnoses, and each TemplateDTOSData describes one
 * medicine line with its dose, frequency, route and quantity. The outer class and both nested
 * classes only store and return values through getters and setters, with no checks or conversions.
 * All three implement Serializable. An instance can therefore be written with standard Java
 * serialization, as long as the list object placed in templateDTOS is itself serializable.
 */
package com.branodor.hospital.common.net.requestbody;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM works one out from
 * each class's structure. Adding, removing or retyping a field changes that value, and bytes
 * written before the change then fail to deserialize with InvalidClassException.
 */
public class RecipeTemplateSaveRequest implements Serializable {

    /**
     * Both fields are null until set. A request whose templateDTOS is null is different from one
     * holding an empty list, and this class never turns one into the other.
     */
    private DoctorTemplateDTOData doctorTemplateDTO;
    private List<TemplateDTOSData> templateDTOS;

    public DoctorTemplateDTOData getDoctorTemplateDTO() {
        return doctorTemplateDTO;
    }

    public void setDoctorTemplateDTO(DoctorTemplateDTOData doctorTemplateDTO) {
        this.doctorTemplateDTO = doctorTemplateDTO;
    }

    /**
     * Returns the stored list itself, so edits made through the returned list change this request.
     */
    public List<TemplateDTOSData> getTemplateDTOS() {
        return templateDTOS;
    }

    public void setTemplateDTOS(List<TemplateDTOSData> templateDTOS) {
        this.templateDTOS = templateDTOS;
    }

    /**
     * Being static and nested, it can be built and serialized on its own, without an enclosing
     * RecipeTemplateSaveRequest.
     */
    public static class DoctorTemplateDTOData implements Serializable  {
        /**
         * additionalDiagnosis : 次要诊断的编码或名称
         * doctorNo : 医生代码
         * masterDiagnosis : 主要诊断编码或名称
         * remark : 备注
         * templateType : 类型名称
         */

        private String additionalDiagnosis;
        /**
         * createdDate is a plain string. No parsing or format check is done, so any text set here
         * is carried unchanged.
         */
        private String createdDate;
        private String doctorName;
        private String doctorNo;
        /**
         * hospitalId is a primitive long and reads 0 when never set, while id is a String and
         * reads null. A value that was never set therefore shows as 0 for one and as null for the
         * other.
         */
        private long hospitalId;
        private String id;
        private String masterDiagnosis;
        private String remark;
        private String templateName;
        private String templateType;




        public String getAdditionalDiagnosis() {
            return additionalDiagnosis;
        }

        public void setAdditionalDiagnosis(String additionalDiagnosis) {
            this.additionalDiagnosis = additionalDiagnosis;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorNo() {
            return doctorNo;
        }

        public void setDoctorNo(String doctorNo) {
            this.doctorNo = doctorNo;
        }

        public long getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(long hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getMasterDiagnosis() {
            return masterDiagnosis;
        }

        public void setMasterDiagnosis(String masterDiagnosis) {
            this.masterDiagnosis = masterDiagnosis;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One line of the template. Every field is a String, including numeric-looking ones such as
     * days, dose, quantity and times. Values like 3 or 0.5 are stored as text, so any arithmetic
     * on them needs parsing by the caller.
     */
    public static class TemplateDTOSData implements Serializable  {

        private String advice;
        private String calcUnit;
        private String days;
        /**
         * doctorTemplateId is independent of DoctorTemplateDTOData.id. Nothing here copies one
         * into the other, so a caller building a request sets both.
         */
        private String doctorTemplateId;
        private String dose;
        private String doseUnit;
        private String dripSpeed;
        private String drugSpec;
        private String eachQuantity;
        private String firm;
        /**
         * freqCode, freqGap, freqName, freqTimes and gapUnit are separate strings, and no code
         * here checks that they agree with each other.
         */
        private String freqCode;
        private String freqGap;
        private String freqName;
        private String freqTimes;
        private String gapUnit;
        private String id;
        private String mediBusName;
        private String mediCode;
        private String mediName;
        private String mediYbCode;
        private String quantity;
        private String times;
        /**
         * useWay and useWayCode are likewise stored side by side, with no lookup or consistency
         * check between the name and the code.
         */
        private String useWay;
        private String useWayCode;

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public String getCalcUnit() {
            return calcUnit;
        }

        public void setCalcUnit(String calcUnit) {
            this.calcUnit = calcUnit;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDoctorTemplateId() {
            return doctorTemplateId;
        }

        public void setDoctorTemplateId(String doctorTemplateId) {
            this.doctorTemplateId = doctorTemplateId;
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

        public String getDripSpeed() {
            return dripSpeed;
        }

        public void setDripSpeed(String dripSpeed) {
            this.dripSpeed = dripSpeed;
        }

        public String getDrugSpec() {
            return drugSpec;
        }

        public void setDrugSpec(String drugSpec) {
            this.drugSpec = drugSpec;
        }

        public String getEachQuantity() {
            return eachQuantity;
        }

        public void setEachQuantity(String eachQuantity) {
            this.eachQuantity = eachQuantity;
        }

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public String getFreqCode() {
            return freqCode;
        }

        public void setFreqCode(String freqCode) {
            this.freqCode = freqCode;
        }

        public String getFreqGap() {
            return freqGap;
        }

        public void setFreqGap(String freqGap) {
            this.freqGap = freqGap;
        }

        public String getFreqName() {
            return freqName;
        }

        public void setFreqName(String freqName) {
            this.freqName = freqName;
        }

        public String getFreqTimes() {
            return freqTimes;
        }

        public void setFreqTimes(String freqTimes) {
            this.freqTimes = freqTimes;
        }

        public String getGapUnit() {
            return gapUnit;
        }

        public void setGapUnit(String gapUnit) {
            this.gapUnit = gapUnit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMediBusName() {
            return mediBusName;
        }

        public void setMediBusName(String mediBusName) {
            this.mediBusName = mediBusName;
        }

        public String getMediCode() {
            return mediCode;
        }

        public void setMediCode(String mediCode) {
            this.mediCode = mediCode;
        }

        public String getMediName() {
            return mediName;
        }

        public void setMediName(String mediName) {
            this.mediName = mediName;
        }

        public String getMediYbCode() {
            return mediYbCode;
        }

        public void setMediYbCode(String mediYbCode) {
            this.mediYbCode = mediYbCode;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getUseWay() {
            return useWay;
        }

        public void setUseWay(String useWay) {
            this.useWay = useWay;
        }

        public String getUseWayCode() {
            return useWayCode;
        }

        public void setUseWayCode(String useWayCode) {
            this.useWayCode = useWayCode;
        }
    }
}
