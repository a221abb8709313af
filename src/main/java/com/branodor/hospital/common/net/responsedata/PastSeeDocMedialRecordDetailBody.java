/*
 * Holds one response: a message, a code and a token at the top level, plus a DataBean that carries
 * a single record of text fields. Every method is a plain getter or setter on one field, with no
 * checks or conversion. Values come back exactly as they were set, and unset fields read as null.
 * Every DataBean field is a String, and DataBean implements Serializable itself, so Java
 * serialization can write it together with the outer object, which is Serializable through
 * NetResult.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

/**
 * The top-level fields match those of JyUploadResultNetResult in name and type but are separate
 * declarations, so a change to one class does not carry over to the other.
 */
public class PastSeeDocMedialRecordDetailBody extends NetResult {


    private String msg;
    private String code;
    /**
     * Null until setData is called; nested reads need a null check first.
     */
    private DataBean data;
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
     * Implements Serializable so the record can be written along with its response. All 35 fields
     * are Strings and default to null.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as text, so a numeric use needs parsing, and parsing fails on non-digit content.
         */
        private String age;
        private String allergyHistory;
        private String auxiliaryExam;

        private String caDoctorState;
        private String chineseDiagnosis;
        private String clinicNo;
        private String currentHistory;
        private String deptCode;
        /**
         * Held as one String, not as a list of entries. Whatever text is set is returned
         * unchanged, with no splitting.
         */
        private String diagnosesDTOList;
        private String diseaseCourse;
        private String diseaseTime;
        private String doctorName;
        private String doctorNo;
        private String familyHistory;
        private String generalDetails;
        private String healthCheck;
        private String hospitalId;
        private String id;
        /**
         * A String here, while the field of the same name in JyUploadResultNetResult is typed
         * Object.
         */
        private String idCard;
        private String mainComplaint;
        private String marriage;
        private String menstrualHistory;
        private String patientHisId;
        private String patientId;
        private String patientName;
        private String previousHistory;
        private String proposal;
        private String remark;
        private String sex;
        private String specialistDetails;
        private String treatment;
        /**
         * A String here, while the field of the same name in JyUploadResultNetResult is typed
         * Object.
         */
        private String viewpdfUrl;
        /**
         * Not parsed. Sorting by this field compares characters, so the result follows date order
         * only if every value uses the same fixed-width format.
         */
        private String visitDate;
        private String westernDiagnosis;

        private String deptName;

        /**
         * Returns the stored text, or null if it was never set.
         */
        public String getCaDoctorState() {
            return caDoctorState;
        }

        public void setCaDoctorState(String caDoctorState) {
            this.caDoctorState = caDoctorState;
        }

        public String getTreatment() {
            return treatment;
        }

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getGeneralDetails() {
            return generalDetails;
        }

        public void setGeneralDetails(String generalDetails) {
            this.generalDetails = generalDetails;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMenstrualHistory() {
            return menstrualHistory;
        }

        public void setMenstrualHistory(String menstrualHistory) {
            this.menstrualHistory = menstrualHistory;
        }

        /**
         * doctorNo and doctorName are set independently, and nothing checks that the name belongs
         * to the number.
         */
        public String getDoctorNo() {
            return doctorNo;
        }

        public void setDoctorNo(String doctorNo) {
            this.doctorNo = doctorNo;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDiseaseTime() {
            return diseaseTime;
        }

        public void setDiseaseTime(String diseaseTime) {
            this.diseaseTime = diseaseTime;
        }

        public String getAllergyHistory() {
            return allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getViewpdfUrl() {
            return viewpdfUrl;
        }

        public void setViewpdfUrl(String viewpdfUrl) {
            this.viewpdfUrl = viewpdfUrl;
        }

        public String getMarriage() {
            return marriage;
        }

        public void setMarriage(String marriage) {
            this.marriage = marriage;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public void setFamilyHistory(String familyHistory) {
            this.familyHistory = familyHistory;
        }

        /**
         * westernDiagnosis, chineseDiagnosis and diagnosesDTOList are three independent strings;
         * setting one does not fill the others.
         */
        public String getWesternDiagnosis() {
            return westernDiagnosis;
        }

        public void setWesternDiagnosis(String westernDiagnosis) {
            this.westernDiagnosis = westernDiagnosis;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatientHisId() {
            return patientHisId;
        }

        public void setPatientHisId(String patientHisId) {
            this.patientHisId = patientHisId;
        }

        public String getProposal() {
            return proposal;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getChineseDiagnosis() {
            return chineseDiagnosis;
        }

        public void setChineseDiagnosis(String chineseDiagnosis) {
            this.chineseDiagnosis = chineseDiagnosis;
        }

        public String getSpecialistDetails() {
            return specialistDetails;
        }

        public void setSpecialistDetails(String specialistDetails) {
            this.specialistDetails = specialistDetails;
        }

        public String getDiseaseCourse() {
            return diseaseCourse;
        }

        public void setDiseaseCourse(String diseaseCourse) {
            this.diseaseCourse = diseaseCourse;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCurrentHistory() {
            return currentHistory;
        }

        public void setCurrentHistory(String currentHistory) {
            this.currentHistory = currentHistory;
        }

        /**
         * clinicNo is stored as text, so leading zeros in a value such as "007" are kept.
         */
        public String getClinicNo() {
            return clinicNo;
        }

        public void setClinicNo(String clinicNo) {
            this.clinicNo = clinicNo;
        }

        public String getDiagnosesDTOList() {
            return diagnosesDTOList;
        }

        public void setDiagnosesDTOList(String diagnosesDTOList) {
            this.diagnosesDTOList = diagnosesDTOList;
        }

        public String getMainComplaint() {
            return mainComplaint;
        }

        public void setMainComplaint(String mainComplaint) {
            this.mainComplaint = mainComplaint;
        }

        public String getHealthCheck() {
            return healthCheck;
        }

        public void setHealthCheck(String healthCheck) {
            this.healthCheck = healthCheck;
        }

        public String getAuxiliaryExam() {
            return auxiliaryExam;
        }

        public void setAuxiliaryExam(String auxiliaryExam) {
            this.auxiliaryExam = auxiliaryExam;
        }

        public String getPreviousHistory() {
            return previousHistory;
        }

        public void setPreviousHistory(String previousHistory) {
            this.previousHistory = previousHistory;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        /**
         * Returns the age text as set, or null.
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
