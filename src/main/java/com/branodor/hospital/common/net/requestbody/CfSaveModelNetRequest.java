/*
 * Carries the body for saving a medication template: a header bean, a list of diagnosis beans and
 * a list of medication-line beans. The header keeps its id as a String. Each diagnosis keeps its
 * header link in an int field named id, reached through doctorTemplateId accessors. Each
 * medication line holds a String doctorTemplateId plus its own id. Linking the three parts
 * therefore takes a String-to-int conversion that no class here performs. All medication values,
 * including quantities, days and frequencies, are Strings with no parsing or checks, and no
 * toString is overridden.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.util.List;

public class CfSaveModelNetRequest extends NetResult {


    private DoctorTemplateDTOBean doctorTemplateDTO;
    /**
     * Diagnoses attached to the template, stored by reference, so the getter returns the same list
     * that was set.
     */
    private List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS;
    /**
     * Medication lines of the template, stored by reference like the diagnosis list.
     */
    private List<TemplateDTOSBean> templateDTOS;

    public DoctorTemplateDTOBean getDoctorTemplateDTO() {
        return doctorTemplateDTO;
    }

    public void setDoctorTemplateDTO(DoctorTemplateDTOBean doctorTemplateDTO) {
        this.doctorTemplateDTO = doctorTemplateDTO;
    }

    public List<DiagnosesTemplateDTOSBean> getDiagnosesTemplateDTOS() {
        return diagnosesTemplateDTOS;
    }

    public void setDiagnosesTemplateDTOS(List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS) {
        this.diagnosesTemplateDTOS = diagnosesTemplateDTOS;
    }

    public List<TemplateDTOSBean> getTemplateDTOS() {
        return templateDTOS;
    }

    public void setTemplateDTOS(List<TemplateDTOSBean> templateDTOS) {
        this.templateDTOS = templateDTOS;
    }

    /**
     * One diagnosis in the template. The sample comment and the accessors both use the name
     * doctorTemplateId, but the value lives in the int field id. Anything that maps fields by name
     * therefore sees id.
     */
    public static class DiagnosesTemplateDTOSBean {
        /**
         * diagnoseOther :
         * diagnoseType : 0
         * diseaseCode :
         * diseaseName :
         * doctorTemplateId : 1
         */

        private String diagnoseOther;
        /**
         * int with default 0, the same as the sample value, so an unset type and type 0 look the
         * same.
         */
        private int diagnoseType;
        private String diseaseCode;
        private String diseaseName;
        /**
         * Primitive int, so a diagnosis never linked reads 0. The header's id, by contrast, is a
         * String and reads null when unset.
         */
        private int id;

        public String getDiagnoseOther() {
            return diagnoseOther;
        }

        public void setDiagnoseOther(String diagnoseOther) {
            this.diagnoseOther = diagnoseOther;
        }

        public int getDiagnoseType() {
            return diagnoseType;
        }

        public void setDiagnoseType(int diagnoseType) {
            this.diagnoseType = diagnoseType;
        }

        public String getDiseaseCode() {
            return diseaseCode;
        }

        public void setDiseaseCode(String diseaseCode) {
            this.diseaseCode = diseaseCode;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        /**
         * Returns the int id field, which is 0 if setDoctorTemplateId was never called.
         */
        public int getDoctorTemplateId() {
            return id;
        }

        /**
         * Writes id. The caller must convert the header's String id first, for example "12" to 12.
         * A non-numeric header id cannot be stored here.
         */
        public void setDoctorTemplateId(int doctorTemplateId) {
            this.id = doctorTemplateId;
        }
    }

    /**
     * Holds the same template header fields as the record-template request's header. Here the id
     * is reached through getId and setId rather than through methods named doctorTemplateId. Its
     * sample hospitalId is 12.
     */
    public static class DoctorTemplateDTOBean {
        /**
         * additionalDiagnosis :
         * createdDate :
         * doctorName :
         * doctorNo :
         * hospitalId : 12
         * masterDiagnosis :
         * remark :
         * templateName :
         * templateType :
         */

        private String additionalDiagnosis;
        private String createdDate;
        private String doctorName;
        private String doctorNo;
        /**
         * long, so an unset hospital id reads 0.
         */
        private long hospitalId;
        private String masterDiagnosis;
        private String remark;
        private String templateName;
        private String templateType;
        private String id;

        /**
         * Returns this, so construction and id can be set in one expression. Every other setter in
         * this bean returns void and cannot be chained.
         */
        public DoctorTemplateDTOBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getId() {
            return id;
        }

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
    }

    /**
     * One medication line. Every field is a String, including counts and codes such as days,
     * dripSpeed and freqTimes. Values like 10mg for dose pass through as text, so any arithmetic
     * needs the caller to parse them.
     */
    public static class TemplateDTOSBean {
        /**
         * advice :
         * calcUnit :
         * days : 1
         * doctorTemplateId : 1
         * dose : 10mg
         * doseUnit :
         * dripSpeed : 1
         * drugSpec : mg
         * eachQuantity : 1
         * firm : 1
         * freqCode : 2
         * freqGap : 3
         * freqName : 3
         * freqTimes : 3
         * gapUnit : 2
         * mediBusName : 1
         * mediCode : 12
         * mediName :
         * mediYbCode :
         * quantity :
         * times :
         * useWay : 口服
         * useWayCode : kk
         */

        private String advice;
        private String calcUnit;
        private String days;
        /**
         * A String link to a header, unlike the diagnosis bean's int link, so the same template id
         * is typed differently across the two lists.
         */
        private String doctorTemplateId;
        /**
         * The sample puts the unit inside the text (10mg), while doseUnit and drugSpec are
         * separate fields; nothing here keeps them consistent.
         */
        private String dose;
        private String doseUnit;
        private String dripSpeed;
        private String drugSpec;
        private String eachQuantity;
        private String firm;
        /**
         * The four frequency values are independent Strings; none is derived from another. In the
         * sample, freqName is 3, just like freqGap and freqTimes.
         */
        private String freqCode;
        private String freqGap;
        private String freqName;
        private String freqTimes;
        private String gapUnit;
        private String mediBusName;
        private String mediCode;
        private String mediName;
        private String mediYbCode;
        private String quantity;
        private String times;
        private String useWay;
        private String useWayCode;
        /**
         * The line's own id, separate from doctorTemplateId. Like every field here, it is null
         * until set.
         */
        private String id;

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

        public String getId() {
            return id;
        }

        /**
         * Returns void, unlike DoctorTemplateDTOBean.setId, so it cannot be chained.
         */
        public void setId(String id) {
            this.id = id;
        }
    }

}
