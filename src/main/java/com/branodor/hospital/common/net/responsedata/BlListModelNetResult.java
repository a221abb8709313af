/*
 * Holds one medical record response as plain mutable properties: msg, code and token Strings at
 * the top and a single nested DataBean carrying the record. No method here computes or checks
 * anything. Each getter returns the field as last set, and each setter stores its argument
 * unchanged, so null, empty or repeated values pass through as given. Reading a record field takes
 * two steps: fetch data, then read from that DataBean.
 */
package com.branodor.hospital.common.net.responsedata;

/**
 * 病历列表
 */


public class BlListModelNetResult extends NetResult {

    /**
     * msg, code and token are plain Strings with no default, so each reads as null until its
     * setter runs; nothing in this class ties code to msg or checks either value.
     */
    private String msg;
    private String code;
    /**
     * data is a single DataBean object rather than a collection; it stays null when unset, so
     * callers must null-check getData() before reading any record field from it.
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

    /**
     * Returns the same DataBean instance that was stored, so edits made through the returned
     * object are seen by every holder of this result.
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
     * DataBean is a static nested class, so it can be created without an outer
     * BlListModelNetResult and keeps no reference to one; its properties describe one record
     * covering patient, visit, doctor and the free-text history and diagnosis sections.
     */
    public static class DataBean {

        /**
         * age is the only primitive field: it defaults to 0 rather than null, so an unset age and
         * an age of 0 read the same, while every other field is null until set.
         */
        private int age;
        /**
         * allergyHistory and the other history, exam, diagnosis and details fields are free text
         * kept exactly as given; this class applies no length limit, trimming or emptiness check.
         */
        private String allergyHistory;
        private String auxiliaryExam;
        /**
         * caDoctorState is a String, so any state value supplied is stored without being checked
         * against a fixed set of allowed values.
         */
        private String caDoctorState;
        private String chineseDiagnosis;
        private String clinicNo;
        private String currentHistory;
        private String deptCode;
        private String deptName;
        /**
         * diagnosesDTOList is typed as Object, so it accepts any value; code reading it has to
         * test the runtime type before casting, or the cast throws ClassCastException.
         */
        private Object diagnosesDTOList;
        private String diseaseCourse;
        private String diseaseTime;
        private String doctorName;
        private String doctorNo;
        private String familyHistory;
        private String generalDetails;
        private String healthCheck;
        /**
         * hospitalId, id, patientId and patientHisId are separate String identifiers; none is
         * derived from another here, and no setter keeps them consistent with each other.
         */
        private String hospitalId;
        private String id;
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
        /**
         * sex is kept as raw text; no mapping to an enum or code list happens in this class.
         */
        private String sex;
        private String specialistDetails;
        private String treatment;
        /**
         * visitDate is a String, not a date type, so no format is enforced, and any comparison on
         * it is a text comparison unless the reader parses it first.
         */
        private String visitDate;
        private String westernDiagnosis;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getGeneralDetails() {
            return generalDetails;
        }

        public void setGeneralDetails(String generalDetails) {
            this.generalDetails = generalDetails;
        }

        public String getMenstrualHistory() {
            return menstrualHistory;
        }

        public void setMenstrualHistory(String menstrualHistory) {
            this.menstrualHistory = menstrualHistory;
        }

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

        public String getDiseaseCourse() {
            return diseaseCourse;
        }

        public void setDiseaseCourse(String diseaseCourse) {
            this.diseaseCourse = diseaseCourse;
        }

        public String getSpecialistDetails() {
            return specialistDetails;
        }

        public void setSpecialistDetails(String specialistDetails) {
            this.specialistDetails = specialistDetails;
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

        public String getClinicNo() {
            return clinicNo;
        }

        public void setClinicNo(String clinicNo) {
            this.clinicNo = clinicNo;
        }

        public Object getDiagnosesDTOList() {
            return diagnosesDTOList;
        }

        public void setDiagnosesDTOList(Object diagnosesDTOList) {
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

        public int getAge() {
            return age;
        }

        /**
         * Accepts any int, including negative values; no range check is applied before storing.
         */
        public void setAge(int age) {
            this.age = age;
        }
    }
}
