/*
 * Holds the detail response for one recipe: msg, code and token strings plus a single DataBean
 * that carries a list of diagnosis rows and a list of exam item rows. Each member is a private
 * field behind a getter and setter that pass the reference straight through, with no checks or
 * copying. The nested row classes reuse the simple names used in JcListModelNetResult but are
 * distinct types, with diagnoseOther typed Object, cost typed double and three extra item fields.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

public class JcRecipeDetailsNetResult extends NetResult{
    private String msg;
    private String code;
    /**
     * A single object rather than a list as in the list result; it is null until set, so both data
     * and its two lists need null checks before use.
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
     * Static nested and not declared Serializable, unlike the list result's record class; of the
     * types nested here, only the exam item rows implement Serializable.
     */
    public static class DataBean {
        private List<DiagnosesDTOListBean> diagnosesDTOList;
        private List<ExamItemsDTOListBean> examItemsDTOList;

        public List<DiagnosesDTOListBean> getDiagnosesDTOList() {
            return diagnosesDTOList;
        }

        public void setDiagnosesDTOList(List<DiagnosesDTOListBean> diagnosesDTOList) {
            this.diagnosesDTOList = diagnosesDTOList;
        }

        public List<ExamItemsDTOListBean> getExamItemsDTOList() {
            return examItemsDTOList;
        }

        public void setExamItemsDTOList(List<ExamItemsDTOListBean> examItemsDTOList) {
            this.examItemsDTOList = examItemsDTOList;
        }

        /**
         * Has no medicalRecordId and does not implement Serializable; diagnoseType reads 0 when
         * unset.
         */
        public static class DiagnosesDTOListBean {
            private String recipeId;
            private String businessId;
            private String dataSource;
            private String diseaseName;
            private String diseaseCode;
            private int diagnoseType;
            /**
             * Typed Object, so any value is kept with its own runtime type; a reader must test it
             * with instanceof before casting, since a cast to String fails on any other type.
             */
            private Object diagnoseOther;
            private String id;
            private String hospitalId;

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

            public String getDataSource() {
                return dataSource;
            }

            public void setDataSource(String dataSource) {
                this.dataSource = dataSource;
            }

            public Object getDiagnoseOther() {
                return diagnoseOther;
            }

            public void setDiagnoseOther(Object diagnoseOther) {
                this.diagnoseOther = diagnoseOther;
            }

            public String getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(String recipeId) {
                this.recipeId = recipeId;
            }
        }

        /**
         * Adds multiItemFlag, requestModelId and requestModelName to the list result's item fields
         * and stores cost as a double. 12.5 is held exactly while 0.1 is only approximated in
         * binary, and casting to the int used by the list item truncates toward zero, so 12.9
         * becomes 12.
         */
        public static class ExamItemsDTOListBean implements Serializable {
            private String id;
            private String examNo;
            private String hospitalId;
            private String examItemCode;
            private String examItem;
            private String examClass;
            private String examSubClass;
            private double cost;
            /**
             * A string flag with no mapping to a boolean here; a test on it compares text and has
             * to allow for null.
             */
            private String multiItemFlag;
            private String requestModelId;
            private String requestModelName;
            private String implDeptCode;
            private String implDeptName;
            /**
             * An int, so it reads 0 until set, just like diagnoseType and the other numeric fields
             * here.
             */
            private int examItemNo;

            public String getExamNo() {
                return examNo;
            }

            public void setExamNo(String examNo) {
                this.examNo = examNo;
            }

            public double getCost() {
                return cost;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }

            public String getExamClass() {
                return examClass;
            }

            public void setExamClass(String examClass) {
                this.examClass = examClass;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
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

            public String getExamItem() {
                return examItem;
            }

            public void setExamItem(String examItem) {
                this.examItem = examItem;
            }

            public int getExamItemNo() {
                return examItemNo;
            }

            public void setExamItemNo(int examItemNo) {
                this.examItemNo = examItemNo;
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
