/*
 * Holds the data of a template-details result. The outer class carries message, code and token
 * strings plus a DataBean payload. DataBean holds typed lists of diagnosis rows and exam rows, and
 * four more template groups kept only as untyped Object values. No class here has logic: each
 * setter stores the given reference and each getter returns that same reference, with no copying
 * or checking. Reference fields start as null and the one int field starts at zero until set.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * msg, code and token are stored exactly as given, and no method here interprets code, so any
 * success check lies with whoever calls getCode.
 */
public class JcTemplateDetailsNetResult extends NetResult{

    private String msg;
    private String code;
    /**
     * Stays null until setData is called, so callers must check it before reaching the lists
     * inside.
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
     * Only the diagnosis and exam groups have typed row classes. The other four groups are Object,
     * so reading them needs an instanceof check and a cast.
     */
    public static class DataBean {

        /**
         * Declared as Object, so whatever is stored keeps its runtime type and no element class is
         * imposed; test the type before using it.
         */
        private Object testTemplateDTOS;
        private Object medicalTemplateDTOS;
        private Object templateEnum;
        private Object recipeTemplateDTOS;
        /**
         * The getter returns the stored list itself, so adding or removing entries through it
         * changes this bean. An unset list is null, not empty, so guard before iterating.
         */
        private List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS;
        private List<ExamTemplateDTOSBean> examTemplateDTOS;

        public Object getTestTemplateDTOS() {
            return testTemplateDTOS;
        }

        public void setTestTemplateDTOS(Object testTemplateDTOS) {
            this.testTemplateDTOS = testTemplateDTOS;
        }

        public Object getMedicalTemplateDTOS() {
            return medicalTemplateDTOS;
        }

        public void setMedicalTemplateDTOS(Object medicalTemplateDTOS) {
            this.medicalTemplateDTOS = medicalTemplateDTOS;
        }

        public Object getTemplateEnum() {
            return templateEnum;
        }

        public void setTemplateEnum(Object templateEnum) {
            this.templateEnum = templateEnum;
        }

        public Object getRecipeTemplateDTOS() {
            return recipeTemplateDTOS;
        }

        public void setRecipeTemplateDTOS(Object recipeTemplateDTOS) {
            this.recipeTemplateDTOS = recipeTemplateDTOS;
        }

        public List<DiagnosesTemplateDTOSBean> getDiagnosesTemplateDTOS() {
            return diagnosesTemplateDTOS;
        }

        public void setDiagnosesTemplateDTOS(List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS) {
            this.diagnosesTemplateDTOS = diagnosesTemplateDTOS;
        }

        public List<ExamTemplateDTOSBean> getExamTemplateDTOS() {
            return examTemplateDTOS;
        }

        public void setExamTemplateDTOS(List<ExamTemplateDTOSBean> examTemplateDTOS) {
            this.examTemplateDTOS = examTemplateDTOS;
        }

        /**
         * One diagnosis row of a template. id and doctorTemplateId are independent strings, and
         * nothing in this class ties them to any other row or template.
         */
        public static class DiagnosesTemplateDTOSBean {

            /**
             * As a primitive int this reads 0 when never set, so an absent type and a type of 0
             * look the same to callers.
             */
            private int diagnoseType;
            private String id;
            private String diseaseCode;
            private String diagnoseOther;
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

            public String getDiagnoseOther() {
                return diagnoseOther;
            }

            public void setDiagnoseOther(String diagnoseOther) {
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
         * One exam row of a template. Every field except description is a String, so codes such as
         * examItemCode compare as text: "01" and "1" are different values.
         */
        public static class ExamTemplateDTOSBean {

            private String examClass;
            private String implDeptCode;
            private String implDeptName;
            /**
             * Object rather than String, so a caller wanting text must check the runtime type
             * first; it is null when unset.
             */
            private Object description;
            private String examItem;
            private String id;
            private String examItemCode;
            private String examSubClass;
            private String doctorTemplateId;
            /**
             * Kept as a String, not a boolean, and nothing here maps its values, so callers decide
             * which values count as set.
             */
            private String multiItemFlag;
            private String requestModelName;
            private String requestModelId;

            public String getExamClass() {
                return examClass;
            }

            public void setExamClass(String examClass) {
                this.examClass = examClass;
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

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public String getExamItem() {
                return examItem;
            }

            public void setExamItem(String examItem) {
                this.examItem = examItem;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getDoctorTemplateId() {
                return doctorTemplateId;
            }

            public void setDoctorTemplateId(String doctorTemplateId) {
                this.doctorTemplateId = doctorTemplateId;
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
}
