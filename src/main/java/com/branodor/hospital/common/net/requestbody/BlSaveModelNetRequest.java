/*
 * Carries the body for saving an outpatient record template: one header bean describing the
 * template, and a list of content beans that hold the record's text sections. The header keeps the
 * template identifier in its id field. Each content bean can carry that value again in its own
 * doctorTemplateId, next to a separate id of its own. Nothing in these classes copies one value
 * into the other, so whoever fills the request sets both. Every field is a plain mutable property
 * with no validation: unset Strings stay null and the long hospitalId stays 0. The outer toString
 * prints the header and then the list, and the list prints each content bean, so one call logs the
 * whole request.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.util.List;

/**
 * 保存 门诊病历下的模板，和电子病例保存参数一致
 */

public class BlSaveModelNetRequest extends NetResult {


    /**
     * doctorTemplateDTO : {"additionalDiagnosis":"","createdDate ":"","doctorName":"","doctorNo":"","hospitalId":1,"masterDiagnosis":"","remark":"","templateName":"","templateType":""}
     * templateDTOS : [{"allergyHistory":"","currentHistory":"","familyHistory":"","healthCheck":"","mainComplaint":"","menstrualHistory":"","previousHistory":"","proposal":"","treatment":"","westernDiagnosis":""}]
     */

    private DoctorTemplateDTOBean doctorTemplateDTO;
    /**
     * The list of section contents. It is null until set. The getter hands back this same list
     * object, so edits made through it change this request.
     */
    private List<TemplateDTOSBean> templateDTOS;

    public DoctorTemplateDTOBean getDoctorTemplateDTO() {
        return doctorTemplateDTO;
    }

    /**
     * Stores the reference as given, not a copy, so later changes to the passed bean also show up
     * in this request.
     */
    public void setDoctorTemplateDTO(DoctorTemplateDTOBean doctorTemplateDTO) {
        this.doctorTemplateDTO = doctorTemplateDTO;
    }

    public List<TemplateDTOSBean> getTemplateDTOS() {
        return templateDTOS;
    }

    public void setTemplateDTOS(List<TemplateDTOSBean> templateDTOS) {
        this.templateDTOS = templateDTOS;
    }

    /**
     * Header of a template: the owning doctor, the hospital, the diagnoses, a name and a type.
     * Unlike the other setters, the template-id setter returns the bean, so it can be chained
     * right after construction.
     */
    public static class DoctorTemplateDTOBean {
        /**
         * additionalDiagnosis :
         * createdDate  :
         * doctorName :
         * doctorNo :
         * hospitalId : 1
         * masterDiagnosis :
         * remark :
         * templateName :
         * templateType :
         */

        private String additionalDiagnosis;
        /**
         * The space before the semicolon is only whitespace, so the field is named createdDate.
         * The sample key in the comment above keeps a trailing space.
         */
        private String createdDate ;
        private String doctorName;
        private String doctorNo;
        /**
         * Primitive long, so an unset hospital id reads as 0, not null. The sample in the comment
         * above shows 1.
         */
        private long hospitalId;
        private String masterDiagnosis;
        private String remark;

        private String templateName;

        private String templateType;

        /**
         * 模板id
         */
        private String id;

        /**
         * Writes the field named id, despite the method name, and returns this. A caller can
         * therefore write new DoctorTemplateDTOBean().setDoctorTemplateId(x) in one expression.
         * Anything that maps fields by name sees this value under id.
         */
        public DoctorTemplateDTOBean setDoctorTemplateId(String doctorTemplateId) {
            this.id = doctorTemplateId;
            return this;
        }

        /**
         * Reads the same id field that setDoctorTemplateId writes. It returns null until that
         * setter is called.
         */
        public String getDoctorTemplateId() {
            return id;
        }

        public String getAdditionalDiagnosis() {
            return additionalDiagnosis;
        }

        public void setAdditionalDiagnosis(String additionalDiagnosis) {
            this.additionalDiagnosis = additionalDiagnosis;
        }

        /**
         * The spaces before the parentheses are only whitespace, so this pair works as ordinary
         * getCreatedDate and setCreatedDate accessors.
         */
        public String getCreatedDate () {
            return createdDate ;
        }

        public void setCreatedDate (String createdDate ) {
            this.createdDate  = createdDate ;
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

        @Override
        public String toString() {
            // Builds a one-line dump of every header field, including id. Unset Strings print as
            // null inside the quotes; for example, an unset remark prints as remark='null'. The
            // long hospitalId is printed without quotes, as 0 when unset.
            return "DoctorTemplateDTOBean{" +
                    "additionalDiagnosis='" + additionalDiagnosis + '\'' +
                    ", createdDate='" + createdDate  + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", doctorNo='" + doctorNo + '\'' +
                    ", hospitalId=" + hospitalId +
                    ", masterDiagnosis='" + masterDiagnosis + '\'' +
                    ", remark='" + remark + '\'' +
                    ", templateName='" + templateName + '\'' +
                    ", templateType='" + templateType + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    /**
     * One block of record text for a template. It carries its own id and, separately, a
     * doctorTemplateId that points at a header. Nothing here checks that doctorTemplateId matches
     * the header's id in the same request.
     */
    public static class TemplateDTOSBean {
        /**
         * allergyHistory :
         * currentHistory :
         * familyHistory :
         * healthCheck :
         * mainComplaint :
         * menstrualHistory :
         * previousHistory :
         * proposal :
         * treatment :
         * westernDiagnosis :
         */

        private String allergyHistory;
        private String currentHistory;
        private String familyHistory;
        private String healthCheck;
        private String mainComplaint;
        private String menstrualHistory;
        private String previousHistory;
        private String proposal;
        private String treatment;
        private String westernDiagnosis;

        /**
         * 与模板关联的ID
         */
        private String doctorTemplateId;

        /**
         * id管理id
         */
        private String id;

        /**
         * These three sections are not in the sample comment above. toString still prints them
         * like the other fields.
         */
        private String auxiliaryExam;

        private String specialistDetails;

        private String generalDetails;

        public String getAllergyHistory() {
            return allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getCurrentHistory() {
            return currentHistory;
        }

        public void setCurrentHistory(String currentHistory) {
            this.currentHistory = currentHistory;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public void setFamilyHistory(String familyHistory) {
            this.familyHistory = familyHistory;
        }

        public String getHealthCheck() {
            return healthCheck;
        }

        public void setHealthCheck(String healthCheck) {
            this.healthCheck = healthCheck;
        }

        public String getMainComplaint() {
            return mainComplaint;
        }

        public void setMainComplaint(String mainComplaint) {
            this.mainComplaint = mainComplaint;
        }

        public String getMenstrualHistory() {
            return menstrualHistory;
        }

        public void setMenstrualHistory(String menstrualHistory) {
            this.menstrualHistory = menstrualHistory;
        }

        public String getPreviousHistory() {
            return previousHistory;
        }

        public void setPreviousHistory(String previousHistory) {
            this.previousHistory = previousHistory;
        }

        public String getProposal() {
            return proposal;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

        public String getTreatment() {
            return treatment;
        }

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }

        public String getWesternDiagnosis() {
            return westernDiagnosis;
        }

        public void setWesternDiagnosis(String westernDiagnosis) {
            this.westernDiagnosis = westernDiagnosis;
        }

        /**
         * A plain accessor for doctorTemplateId. The header's method of the same name instead
         * reads a field called id.
         */
        public String getDoctorTemplateId() {
            return doctorTemplateId;
        }

        public void setDoctorTemplateId(String doctorTemplateId) {
            this.doctorTemplateId = doctorTemplateId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuxiliaryExam() {
            return auxiliaryExam;
        }

        public void setAuxiliaryExam(String auxiliaryExam) {
            this.auxiliaryExam = auxiliaryExam;
        }

        public String getSpecialistDetails() {
            return specialistDetails;
        }

        public void setSpecialistDetails(String specialistDetails) {
            this.specialistDetails = specialistDetails;
        }

        public String getGeneralDetails() {
            return generalDetails;
        }

        public void setGeneralDetails(String generalDetails) {
            this.generalDetails = generalDetails;
        }

        @Override
        public String toString() {
            // Lists all fifteen fields. doctorTemplateId is printed without quotes while the other
            // Strings are quoted, so an unset value shows as doctorTemplateId=null.
            return "TemplateDTOSBean{" +
                    "allergyHistory='" + allergyHistory + '\'' +
                    ", currentHistory='" + currentHistory + '\'' +
                    ", familyHistory='" + familyHistory + '\'' +
                    ", healthCheck='" + healthCheck + '\'' +
                    ", mainComplaint='" + mainComplaint + '\'' +
                    ", menstrualHistory='" + menstrualHistory + '\'' +
                    ", previousHistory='" + previousHistory + '\'' +
                    ", proposal='" + proposal + '\'' +
                    ", treatment='" + treatment + '\'' +
                    ", westernDiagnosis='" + westernDiagnosis + '\'' +
                    ", doctorTemplateId=" + doctorTemplateId +
                    ", id='" + id + '\'' +
                    ", auxiliaryExam='" + auxiliaryExam + '\'' +
                    ", specialistDetails='" + specialistDetails + '\'' +
                    ", generalDetails='" + generalDetails + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The string concatenation calls the header's toString and the list's toString, and the
        // list prints each element with TemplateDTOSBean.toString in list order. An unset header
        // or list prints as null. For example, a list with one bean gives
        // templateDTOS=[TemplateDTOSBean{...}].
        return "BlSaveModelNetRequest{" +
                "doctorTemplateDTO=" + doctorTemplateDTO +
                ", templateDTOS=" + templateDTOS +
                '}';
    }
}
