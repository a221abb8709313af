/*
 * Holds a result made of a message, a code, a token and a single DataBean of template data. The
 * DataBean holds four untyped Object fields and two typed lists, one of diagnosis template rows
 * and one of test template rows. Every class here only stores values: setters assign as given,
 * getters return the same references, and unset fields read as null or 0. Unlike the list result
 * in this package, the nested classes here do not extend NetResult and are separate types, so
 * values move between them only by copying field by field.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * Fields start null; nothing validates msg, code or token when they are set.
 */
public class JyTemplateDetailsNetResult extends NetResult {

    private String msg;
    private String code;
    private String token;
    /**
     * A single object rather than a list, so an absent payload reads as null instead of an empty
     * collection.
     */
    private DataBean data;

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
     * Returns the stored DataBean itself; changes made through it alter this result.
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
     * Plain static nested class with no superclass besides Object.
     */
    public static class DataBean {

        /**
         * These four fields are typed as Object, so code reading them must inspect the runtime
         * type before use; each may be null.
         */
        private Object medicalTemplateDTOS;
        private Object templateEnum;
        private Object examTemplateDTOS;
        private Object recipeTemplateDTOS;
        /**
         * The two typed lists may each be null independently of the other and of the Object
         * fields.
         */
        private List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS;
        private List<TestTemplateDTOSBean> testTemplateDTOS;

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
         * Returns the list reference as stored, not a copy.
         */
        public List<DiagnosesTemplateDTOSBean> getDiagnosesTemplateDTOS() {
            return diagnosesTemplateDTOS;
        }

        public void setDiagnosesTemplateDTOS(List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS) {
            this.diagnosesTemplateDTOS = diagnosesTemplateDTOS;
        }

        public List<TestTemplateDTOSBean> getTestTemplateDTOS() {
            return testTemplateDTOS;
        }

        public void setTestTemplateDTOS(List<TestTemplateDTOSBean> testTemplateDTOS) {
            this.testTemplateDTOS = testTemplateDTOS;
        }

        /**
         * One diagnosis template row; compared with DiagnosesDTOListBean it lacks dataSource,
         * businessId, hospitalId and recipeId and adds doctorTemplateId, and the two classes share
         * no supertype.
         */
        public static class DiagnosesTemplateDTOSBean {

            private String id;
            /**
             * Primitive, so an unset type reads as 0.
             */
            private int diagnoseType;
            private String diseaseName;
            private String diseaseCode;
            private Object diagnoseOther;
            /**
             * Both template row types carry this field, but nothing checks that rows in one
             * DataBean share the same value.
             */
            private String doctorTemplateId;

            public int getDiagnoseType() {
                return diagnoseType;
            }

            public void setDiagnoseType(int diagnoseType) {
                this.diagnoseType = diagnoseType;
            }

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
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

            /**
             * The value comes back as Object, so a cast needs an instanceof check first.
             */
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
         * One test template row; unlike LabTestItemsDTOListBean it has no cost, itemNo, testNo or
         * hospitalId, and it adds doctorTemplateId and the container fee fields.
         */
        public static class TestTemplateDTOSBean {

            private String id;
            private String itemName;
            private String implDeptCode;
            private String itemCode;
            private String itemClass;
            private String implDeptName;
            private String doctorTemplateId;
            /**
             * The container fee id, code and name are three separate setters, so updating one
             * leaves the others unchanged.
             */
            private String containerFeeId;
            private String containerFeeCode;
            private String containerFeeName;
            private String itemSample;

            public String getItemSample() {
                return itemSample;
            }

            public void setItemSample(String itemSample) {
                this.itemSample = itemSample;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getImplDeptCode() {
                return implDeptCode;
            }

            public void setImplDeptCode(String implDeptCode) {
                this.implDeptCode = implDeptCode;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemClass() {
                return itemClass;
            }

            public void setItemClass(String itemClass) {
                this.itemClass = itemClass;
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

            public String getDoctorTemplateId() {
                return doctorTemplateId;
            }

            public void setDoctorTemplateId(String doctorTemplateId) {
                this.doctorTemplateId = doctorTemplateId;
            }

            public String getContainerFeeId() {
                return containerFeeId;
            }

            public void setContainerFeeId(String containerFeeId) {
                this.containerFeeId = containerFeeId;
            }

            public String getContainerFeeCode() {
                return containerFeeCode;
            }

            public void setContainerFeeCode(String containerFeeCode) {
                this.containerFeeCode = containerFeeCode;
            }

            /**
             * Returns null when no container fee name was set, even if the id or code is present.
             */
            public String getContainerFeeName() {
                return containerFeeName;
            }

            public void setContainerFeeName(String containerFeeName) {
                this.containerFeeName = containerFeeName;
            }
        }
    }
}
