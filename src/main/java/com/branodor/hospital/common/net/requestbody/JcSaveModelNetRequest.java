/*
 * Groups one template header record with two lists of related rows, and each of the three has its
 * own static nested bean. Every method only stores or returns a field. Nothing is checked,
 * converted or copied, so a getter returns exactly what the last setter stored. Values that link a
 * header to its rows, such as the template id repeated in each row, must be filled in by the
 * caller, because no class here copies values into another.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.util.List;

/**
 * Extends NetResult, so it also carries whatever that class declares. The three fields below stay
 * null until their setters run.
 */
public class JcSaveModelNetRequest extends NetResult {

    private DoctorTemplateDTOBean doctorTemplateDTO;
    /**
     * Both lists are kept by reference. The setter stores the caller's list and the getter returns
     * that same object, so adding to a list after setting it also changes what this request holds.
     */
    private List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS;
    private List<TemplateDTOSBean> templateDTOS;

    public DoctorTemplateDTOBean getDoctorTemplateDTO() {
        return doctorTemplateDTO;
    }

    public void setDoctorTemplateDTO(DoctorTemplateDTOBean doctorTemplateDTO) {
        this.doctorTemplateDTO = doctorTemplateDTO;
    }

    public List<DiagnosesTemplateDTOSBean> getDiagnosesTemplateDTOS() {
        // Returns null when setDiagnosesTemplateDTOS was never called, so code that loops over the
        // result has to allow for that.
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
     * Template header record. Most fields are Strings, so dates, types and diagnoses are held in
     * whatever text form the caller supplies.
     */
    public static class DoctorTemplateDTOBean {

        private String remark;
        private String templateName;
        private String createdDate;
        private String doctorName;
        private String masterDiagnosis;
        private String id;
        /**
         * Primitive long, so an unset hospital id reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private long hospitalId;
        private String templateType;
        private String doctorNo;
        private String additionalDiagnosis;

        /**
         * This is the only setter in this file that returns this, so a bean can be created and
         * given an id in one expression, as in new DoctorTemplateDTOBean().setId(x). All the other
         * setters return void.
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
     * One diagnosis row of the template. diagnoseType and doctorTemplateId are primitive ints, so
     * both read as 0 until they are set.
     */
    public static class DiagnosesTemplateDTOSBean {

        private String diagnoseOther;
        private int diagnoseType;
        private String diseaseCode;
        private String diseaseName;
        /**
         * Held as an int here, while DoctorTemplateDTOBean.id and
         * TemplateDTOSBean.doctorTemplateId are Strings. Code that fills this row from a header id
         * has to convert the value itself.
         */
        private int doctorTemplateId;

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

        public int getDoctorTemplateId() {
            return doctorTemplateId;
        }

        public void setDoctorTemplateId(int doctorTemplateId) {
            this.doctorTemplateId = doctorTemplateId;
        }
    }

    /**
     * One item row of the template. Every field is a String, so ids and flags such as
     * multiItemFlag carry whatever text the caller sets, and they are null when unset.
     */
    public static class TemplateDTOSBean {

        private String id;
        /**
         * A String here but an int in DiagnosesTemplateDTOSBean, so the same template id has two
         * representations across the row types.
         */
        private String doctorTemplateId;
        private String examClass;
        private String examItemCode;
        private String examSubClass;
        private String implDeptCode;
        private String implDeptName;
        private String examItem;
        private String description;
        private String multiItemFlag;
        private String requestModelId;
        private String requestModelName;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDoctorTemplateId() {
            return doctorTemplateId;
        }

        public void setDoctorTemplateId(String doctorTemplateId) {
            this.doctorTemplateId = doctorTemplateId;
        }

        public String getExamClass() {
            return examClass;
        }

        public void setExamClass(String examClass) {
            this.examClass = examClass;
        }

        public String getExamItem() {
            return examItem;
        }

        public void setExamItem(String examItem) {
            this.examItem = examItem;
        }

        public String getExamItemCode() {
            return examItemCode;
        }

        public void setExamItemCode(String examItemCode) {
            this.examItemCode = examItemCode;
        }

        public String getExamSubClass() {
            return examSubClass;
        }

        public void setExamSubClass(String examSubClass) {
            this.examSubClass = examSubClass;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMultiItemFlag() {
            return multiItemFlag;
        }

        public void setMultiItemFlag(String multiItemFlag) {
            this.multiItemFlag = multiItemFlag;
        }

        public String getRequestModelName() {
            return requestModelName;
        }

        public void setRequestModelName(String requestModelName) {
            this.requestModelName = requestModelName;
        }

        public String getRequestModelId() {
            return requestModelId;
        }

        public void setRequestModelId(String requestModelId) {
            this.requestModelId = requestModelId;
        }
    }
}
