/*
 * Holds the data of an upload result: an envelope with message, code and token, plus a DataBean
 * describing one exam request. The DataBean carries patient, request, department, cost, status and
 * report fields, and lists of diagnosis rows and exam item rows. Every class is a plain holder:
 * each setter stores the given value or reference and each getter returns it unchanged, with no
 * validation, copying or derived values. Numeric fields start at zero and reference fields start
 * at null until set.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * msg, code and token are stored as given, and no method here interprets code, so handling of
 * success or failure lies with the code that reads it.
 */
public class JcUploadResultNetResult extends NetResult{

    private String msg;
    private String code;
    /**
     * Null until setData runs, and every read of patient or exam details goes through it, so check
     * it first.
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
     * Flat record of one exam request and its outcome. Object-typed fields have no declared
     * element type and need an instanceof check before use. The getters below follow a different
     * order from the fields, which has no effect in Java.
     */
    public static class DataBean {

        private String additional;
        /**
         * Age is text, not a number, so sorting or comparing needs parsing first; as strings, "9"
         * sorts after "10".
         */
        private String age;
        /**
         * Object-typed, so no date type is imposed; inspect the runtime type before treating it as
         * a time. The other Object time fields (examDateTime, reportDateTime, reqDateTime) behave
         * the same.
         */
        private Object caDoctorDate;
        private String caDoctorState;
        private String caFileNum;
        private String caOrgState;
        /**
         * Primitive int, so it reads 0 when never set and "no charges" cannot be told apart from
         * "unset".
         */
        private int charges;
        private String clinicNo;

        /**
         * A float keeps about seven significant digits, so a value such as 12345.678 is held only
         * approximately. Sums of many such costs can drift in the last digits.
         */
        private float cost;
        private String currentHistory;
        private String diagnosis;
        /**
         * Object, not String, like viewpdfUrl. Check its runtime type before treating it as a
         * link, and expect null when unset.
         */
        private Object downloadUrl;
        private Object examClass;
        private Object examDateTime;
        private Object examName;
        private String examNo;
        private Object examineRedisKey;
        private Object hisExamNo;
        private String hospitalId;
        private Object hospitalName;
        private String id;
        private String idCard;
        private String implDeptCode;
        private String implDeptName;
        private String mainComplaint;
        /**
         * patientHisId and patientId are separate strings, and nothing here keeps them consistent
         * with each other or with idCard.
         */
        private String patientHisId;
        private String patientId;
        private String patientName;
        private Object patientSource;
        private Object reportDateTime;
        private Object reporter;
        private Object reqDateTime;
        private String reqDept;
        private String reqPhysician;
        private Object reqPhysicianNo;
        /**
         * resultStatus and state are free text, while statusCode and statusName are Object. No
         * code here maps one to another, so setting one does not update the others.
         */
        private String resultStatus;
        private String sex;
        private String state;
        private Object statusCode;
        private Object statusName;
        private String symptoms;
        private Object technician;
        private Object viewpdfUrl;
        /**
         * Both list getters return the stored lists themselves, not copies, so edits through them
         * change this bean. Unset lists are null rather than empty.
         */
        private List<DiagnosesDTOListBean> diagnosesDTOList;
        private List<ExamItemsDTOListBean> examItemsDTOList;

        public String getCaDoctorState() {
            return caDoctorState;
        }

        public void setCaDoctorState(String caDoctorState) {
            this.caDoctorState = caDoctorState;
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

        public String getAdditional() {
            return additional;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public Object getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(Object downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Object getReqPhysicianNo() {
            return reqPhysicianNo;
        }

        public void setReqPhysicianNo(Object reqPhysicianNo) {
            this.reqPhysicianNo = reqPhysicianNo;
        }

        public String getReqPhysician() {
            return reqPhysician;
        }

        public void setReqPhysician(String reqPhysician) {
            this.reqPhysician = reqPhysician;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public Object getViewpdfUrl() {
            return viewpdfUrl;
        }

        public void setViewpdfUrl(Object viewpdfUrl) {
            this.viewpdfUrl = viewpdfUrl;
        }

        public String getImplDeptCode() {
            return implDeptCode;
        }

        public void setImplDeptCode(String implDeptCode) {
            this.implDeptCode = implDeptCode;
        }

        public Object getStatusName() {
            return statusName;
        }

        public void setStatusName(Object statusName) {
            this.statusName = statusName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPatientHisId() {
            return patientHisId;
        }

        public void setPatientHisId(String patientHisId) {
            this.patientHisId = patientHisId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getExamNo() {
            return examNo;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public Object getReqDateTime() {
            return reqDateTime;
        }

        public void setReqDateTime(Object reqDateTime) {
            this.reqDateTime = reqDateTime;
        }

        /**
         * Returns the stored value only. It is not summed from the costs in examItemsDTOList, so
         * the total and the item costs can disagree when they are set separately. Round or format
         * it at the call site for display.
         */
        public float getCost() {
            return cost;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public Object getExamineRedisKey() {
            return examineRedisKey;
        }

        public void setExamineRedisKey(Object examineRedisKey) {
            this.examineRedisKey = examineRedisKey;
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

        public Object getExamName() {
            return examName;
        }

        public void setExamName(Object examName) {
            this.examName = examName;
        }

        public String getCaFileNum() {
            return caFileNum;
        }

        public void setCaFileNum(String caFileNum) {
            this.caFileNum = caFileNum;
        }

        public String getClinicNo() {
            return clinicNo;
        }

        public void setClinicNo(String clinicNo) {
            this.clinicNo = clinicNo;
        }

        public String getCaOrgState() {
            return caOrgState;
        }

        public void setCaOrgState(String caOrgState) {
            this.caOrgState = caOrgState;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public Object getReporter() {
            return reporter;
        }

        public void setReporter(Object reporter) {
            this.reporter = reporter;
        }

        public Object getTechnician() {
            return technician;
        }

        public void setTechnician(Object technician) {
            this.technician = technician;
        }

        public Object getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(Object hospitalName) {
            this.hospitalName = hospitalName;
        }

        public Object getCaDoctorDate() {
            return caDoctorDate;
        }

        public void setCaDoctorDate(Object caDoctorDate) {
            this.caDoctorDate = caDoctorDate;
        }

        public Object getReportDateTime() {
            return reportDateTime;
        }

        public void setReportDateTime(Object reportDateTime) {
            this.reportDateTime = reportDateTime;
        }

        public Object getPatientSource() {
            return patientSource;
        }

        public void setPatientSource(Object patientSource) {
            this.patientSource = patientSource;
        }

        public Object getExamDateTime() {
            return examDateTime;
        }

        public void setExamDateTime(Object examDateTime) {
            this.examDateTime = examDateTime;
        }

        public Object getHisExamNo() {
            return hisExamNo;
        }

        public void setHisExamNo(Object hisExamNo) {
            this.hisExamNo = hisExamNo;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getSymptoms() {
            return symptoms;
        }

        public void setSymptoms(String symptoms) {
            this.symptoms = symptoms;
        }

        /**
         * Independent of cost: nothing here derives charges from cost or from the items, so each
         * must be set on its own.
         */
        public int getCharges() {
            return charges;
        }

        public void setCharges(int charges) {
            this.charges = charges;
        }


        public String getMainComplaint() {
            return mainComplaint;
        }

        public void setMainComplaint(String mainComplaint) {
            this.mainComplaint = mainComplaint;
        }

        public Object getExamClass() {
            return examClass;
        }

        public void setExamClass(Object examClass) {
            this.examClass = examClass;
        }

        public String getExamPurpose() {
            return examPurpose;
        }

        public void setExamPurpose(String examPurpose) {
            this.examPurpose = examPurpose;
        }

        /**
         * Declared among the methods rather than with the other fields. Java resolves fields
         * regardless of declaration order, so its accessors above work like the rest, and it is
         * null until set.
         */
        private String examPurpose;

        public String getImplDeptName() {
            return implDeptName;
        }

        public void setImplDeptName(String implDeptName) {
            this.implDeptName = implDeptName;
        }

        public String getReqDept() {
            return reqDept;
        }

        public void setReqDept(String reqDept) {
            this.reqDept = reqDept;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public Object getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(Object statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Returns the stored list rather than a copy. Its rows are independent of the single
         * diagnosis string field, and nothing keeps the two in step.
         */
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
         * One exam item within the request. Its examNo and the bean's examNo are separate strings,
         * and nothing checks that they match.
         */
        public static class ExamItemsDTOListBean {

            /**
             * Per-item float cost, with the same precision limit as the bean-level cost; adding
             * item costs together may not reproduce the bean total exactly.
             */
            private float cost;
            private String examClass;
            private String examItem;
            private String examItemCode;
            /**
             * Primitive int, so an item numbered 0 and an unnumbered item look alike. The list is
             * not ordered by this value here.
             */
            private int examItemNo;
            private String examNo;
            private String examSubClass;
            private String hospitalId;
            private String id;
            private String implDeptCode;
            private String implDeptName;

            public String getExamNo() {
                return examNo;
            }

            public void setExamNo(String examNo) {
                this.examNo = examNo;
            }

            public float getCost() {
                return cost;
            }

            public void setCost(float cost) {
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
        }

        /**
         * One diagnosis row of the request. Unlike the template diagnosis class it adds
         * businessId, dataSource, hospitalId and recipeId, and its diagnoseOther is Object rather
         * than String.
         */
        public static class DiagnosesDTOListBean {

            private String businessId;
            private String dataSource;
            /**
             * Object here, so test that it is text before using it as a string; it is null when
             * unset.
             */
            private Object diagnoseOther;
            /**
             * Reads 0 when never set, the same as an explicit type 0.
             */
            private int diagnoseType;
            private String diseaseCode;
            private String diseaseName;
            private String hospitalId;
            private String id;
            /**
             * recipeId and businessId are plain strings, and nothing in this class links them to
             * any other record.
             */
            private String recipeId;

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

            public Object getDiagnoseOther() {
                return diagnoseOther;
            }

            public void setDiagnoseOther(Object diagnoseOther) {
                this.diagnoseOther = diagnoseOther;
            }

            public String getDataSource() {
                return dataSource;
            }

            public void setDataSource(String dataSource) {
                this.dataSource = dataSource;
            }


            public String getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(String recipeId) {
                this.recipeId = recipeId;
            }
        }


    }
}
