/*
 * Holds one template response: msg, code and token Strings at the top and a single DataBean that
 * groups several template collections. Two of those collections are typed lists of nested beans,
 * one for diagnosis entries and one for record text sections. The other four are held as untyped
 * Object values. Every member is a plain field with a getter and setter that store and return
 * references unchanged. There is no validation or copying, and defaults come only from Java, null
 * for references and 0 for int.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * 病历模板
 */
public class BlTemplateDetailsNetResult extends NetResult {

    /**
     * msg, code and token stay null until assigned; this class gives no meaning to any code value.
     */
    private String msg;
    private String code;
    /**
     * data is null until setData runs, so callers must check it before calling
     * getDiagnosesTemplateDTOS or getMedicalTemplateDTOS on it.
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
     * DataBean is a static nested class with no link to an enclosing result, so it can be built
     * and passed around on its own.
     */
    public static class DataBean {

        /**
         * testTemplateDTOS, templateEnum, examTemplateDTOS and recipeTemplateDTOS are typed
         * Object, so they accept any value; with no element type declared, a reader must check
         * each one's runtime type before casting.
         */
        private Object testTemplateDTOS;
        private Object templateEnum;
        private Object examTemplateDTOS;
        private Object recipeTemplateDTOS;
        /**
         * Each of the two typed lists can be null when never set, or empty when set with no
         * entries; code that loops over them has to handle both cases before iterating.
         */
        private List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS;
        private List<MedicalTemplateDTOSBean> medicalTemplateDTOS;

        public Object getTestTemplateDTOS() {
            return testTemplateDTOS;
        }

        public void setTestTemplateDTOS(Object testTemplateDTOS) {
            this.testTemplateDTOS = testTemplateDTOS;
        }

        public Object getTemplateEnum() {
            return templateEnum;
        }

        public void setTemplateEnum(Object templateEnum) {
            this.templateEnum = templateEnum;
        }

        public Object getExamTemplateDTOS() {
            return examTemplateDTOS;
        }

        public void setExamTemplateDTOS(Object examTemplateDTOS) {
            this.examTemplateDTOS = examTemplateDTOS;
        }

        public Object getRecipeTemplateDTOS() {
            return recipeTemplateDTOS;
        }

        public void setRecipeTemplateDTOS(Object recipeTemplateDTOS) {
            this.recipeTemplateDTOS = recipeTemplateDTOS;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * returned list changes this bean's contents.
         */
        public List<DiagnosesTemplateDTOSBean> getDiagnosesTemplateDTOS() {
            return diagnosesTemplateDTOS;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * show through this bean.
         */
        public void setDiagnosesTemplateDTOS(List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS) {
            this.diagnosesTemplateDTOS = diagnosesTemplateDTOS;
        }

        public List<MedicalTemplateDTOSBean> getMedicalTemplateDTOS() {
            return medicalTemplateDTOS;
        }

        public void setMedicalTemplateDTOS(List<MedicalTemplateDTOSBean> medicalTemplateDTOS) {
            this.medicalTemplateDTOS = medicalTemplateDTOS;
        }

        /**
         * DiagnosesTemplateDTOSBean is one diagnosis entry. It carries a doctorTemplateId String
         * that MedicalTemplateDTOSBean also has, but no code here checks that the two values
         * match.
         */
        public static class DiagnosesTemplateDTOSBean {

            private String id;
            private String diseaseCode;
            /**
             * diagnoseType is an int, so an entry whose type was never set reads as 0 and cannot
             * be told apart from an explicit 0; this class does not define what any number means.
             */
            private int diagnoseType;
            /**
             * diagnoseOther is an untyped Object, so a reader must check its runtime type before
             * casting it to anything.
             */
            private Object diagnoseOther;
            private String doctorTemplateId;
            private String diseaseName;

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public int getDiagnoseType() {
                return diagnoseType;
            }

            public void setDiagnoseType(int diagnoseType) {
                this.diagnoseType = diagnoseType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDiseaseCode() {
                return diseaseCode;
            }

            public void setDiseaseCode(String diseaseCode) {
                this.diseaseCode = diseaseCode;
            }

            public Object getDiagnoseOther() {
                return diagnoseOther;
            }

            public void setDiagnoseOther(Object diagnoseOther) {
                this.diagnoseOther = diagnoseOther;
            }

            public String getDoctorTemplateId() {
                return doctorTemplateId;
            }

            public void setDoctorTemplateId(String doctorTemplateId) {
                this.doctorTemplateId = doctorTemplateId;
            }
        }

        /**
         * MedicalTemplateDTOSBean holds the text sections of one template. Every String property
         * except doctorTemplateId has a String property of the same name on
         * BlListModelNetResult.DataBean, so a section can be carried between the two by pairing
         * getters and setters by name.
         */
        public static class MedicalTemplateDTOSBean {

            private String id;
            private String doctorTemplateId;
            /**
             * visitDate is plain text like every other field here; no date format is checked on
             * set or get.
             */
            private String visitDate;
            private String chineseDiagnosis;
            private String treatment;
            private String allergyHistory;
            private String previousHistory;
            private String familyHistory;
            private String currentHistory;
            private String menstrualHistory;
            private String generalDetails;
            private String auxiliaryExam;
            private String specialistDetails;
            private String mainComplaint;
            private String westernDiagnosis;


            /**
             * diseaseCourse, proposal and healthCheck are ordinary String sections like the fields
             * above; each is null until set and carries no default text.
             */
            private String diseaseCourse;
            private String proposal;
            private String healthCheck;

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

            public String getCurrentHistory() {
                return currentHistory;
            }

            public void setCurrentHistory(String currentHistory) {
                this.currentHistory = currentHistory;
            }

            public String getMenstrualHistory() {
                return menstrualHistory;
            }

            public void setMenstrualHistory(String menstrualHistory) {
                this.menstrualHistory = menstrualHistory;
            }

            public String getMainComplaint() {
                return mainComplaint;
            }

            public void setMainComplaint(String mainComplaint) {
                this.mainComplaint = mainComplaint;
            }

            public String getAllergyHistory() {
                return allergyHistory;
            }

            public void setAllergyHistory(String allergyHistory) {
                this.allergyHistory = allergyHistory;
            }

            public String getHealthCheck() {
                return healthCheck;
            }

            public void setHealthCheck(String healthCheck) {
                this.healthCheck = healthCheck;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPreviousHistory() {
                return previousHistory;
            }

            public void setPreviousHistory(String previousHistory) {
                this.previousHistory = previousHistory;
            }

            public String getDoctorTemplateId() {
                return doctorTemplateId;
            }

            public void setDoctorTemplateId(String doctorTemplateId) {
                this.doctorTemplateId = doctorTemplateId;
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

            public String getAuxiliaryExam() {
                return auxiliaryExam;
            }

            public void setAuxiliaryExam(String auxiliaryExam) {
                this.auxiliaryExam = auxiliaryExam;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public void setVisitDate(String visitDate) {
                this.visitDate = visitDate;
            }

        }
    }
}
