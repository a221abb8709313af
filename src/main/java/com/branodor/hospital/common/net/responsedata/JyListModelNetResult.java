/*
 * Holds a result made of a message, a code, a token and a list of DataBean records. Each record
 * carries patient, ordering, sampling, result, fee and status fields as plain strings, plus two
 * nested lists of diagnoses and test items. Each type here only stores values: setters assign
 * fields exactly as given and getters hand them back, with no parsing, validation, copying or
 * cross-field checks. Fields left unset read back as null, or 0 for the int fields. The outer
 * object owns the DataBean list, each DataBean owns its two nested lists, and all four classes
 * extend NetResult.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * Carries no constructor logic, so a freshly built instance has all four fields null until the
 * setters run.
 */
public class JyListModelNetResult extends NetResult {

    private String msg;
    /**
     * Kept as text, so checking it against an expected value needs equals rather than ==, and a
     * numeric comparison needs parsing first.
     */
    private String code;
    private String token;
    /**
     * May be null when never set, which differs from an empty list; callers that iterate should
     * check for both.
     */
    private List<DataBean> data;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through this reference
     * changes this object's contents too.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show up here; null is accepted.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the list, nested as a static class so it can be built without an outer
     * instance; each field is independent and nothing keeps related fields in step.
     */
    public static class DataBean
        extends NetResult {

        private String subject;
        private String sex;
        private String caFileNum;
        private String clinicNo;
        private String id;
        private String hospitalId;
        private String caOrgState;
        /**
         * Times such as this, samplingTime, executeDate and resultsRptDateTime are raw strings
         * with no format enforced, so sorting them compares text: "9:00" sorts after "10:00"
         * because '9' is greater than '1'.
         */
        private String acceptanceTime;
        /**
         * This free-text diagnosis and the structured diagnosesDTOList are set separately, so one
         * can be filled while the other is null or disagrees.
         */
        private String diagnosis;
        private String hospitalName;
        private String caDoctorDate;
        private String samplingPerson;
        private String reviewDoctor;
        private String resultStatus;
        /**
         * Stored as text like cost, so adding amounts needs parsing first: "12.50" + "3" as
         * strings gives "12.503", not 15.50.
         */
        private String charges;
        private String samplingTime;
        private String implDeptName;
        private String orderingDept;
        private String resultsRptDateTime;
        /**
         * Kept as text, so an age comparison needs parsing, and Integer.parseInt throws
         * NumberFormatException on any non-digit content.
         */
        private String age;
        private String testName;
        private String clinicImpression;
        private String caDoctorState;
        private String patientName;
        private String orderingProvider;
        /** 医嘱时间 **/
        private String requestedDateTime;
        /** 医生Id **/
        private String orderingProviderNo;
        /** 患者ID **/
        private String patientHisId;
        /** 费用 **/
        private String cost;
        /** 唯一id **/
        private String checkRedisKey;
        private String chargeType;
        /**
         * The two links, this one and viewpdfUrl, are set independently; either may be null while
         * the other holds a value.
         */
        private String downloadUrl;
        private String hisTestNo;
        /**
         * statusName, statusCode, resultStatus and state are four separate strings; nothing here
         * derives one from another or keeps them consistent.
         */
        private String statusName;
        /**
         * implDeptCode and implDeptName are set through separate setters, so a code can be changed
         * without its name following.
         */
        private String implDeptCode;
        private String specimen;
        private String executeDate;
        private String transcriptionist;
        private String viewpdfUrl;
        private String state;
        private String idCard;
        /**
         * Typed as String here, while LabTestItemsDTOListBean declares its own testNo as Object,
         * so matching the two needs a conversion on the item side.
         */
        private String testNo;
        private String patientId;
        private String statusCode;
        /**
         * Both nested lists are independent and may each be null even when the other holds
         * entries.
         */
        private List<DiagnosesDTOListBean> diagnosesDTOList;
        private List<LabTestItemsDTOListBean> labTestItemsDTOList;

        public String getCaDoctorState() {
            return caDoctorState;
        }

        public void setCaDoctorState(String caDoctorState) {
            this.caDoctorState = caDoctorState;
        }

        public String getTranscriptionist() {
            return transcriptionist;
        }

        public void setTranscriptionist(String transcriptionist) {
            this.transcriptionist = transcriptionist;
        }

        public String getTestNo() {
            return testNo;
        }

        public void setTestNo(String testNo) {
            this.testNo = testNo;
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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getChargeType() {
            return chargeType;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getHisTestNo() {
            return hisTestNo;
        }

        public void setHisTestNo(String hisTestNo) {
            this.hisTestNo = hisTestNo;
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

        public String getExecuteDate() {
            return executeDate;
        }

        public void setExecuteDate(String executeDate) {
            this.executeDate = executeDate;
        }

        public String getImplDeptCode() {
            return implDeptCode;
        }

        public void setImplDeptCode(String implDeptCode) {
            this.implDeptCode = implDeptCode;
        }

        public String getSpecimen() {
            return specimen;
        }

        public void setSpecimen(String specimen) {
            this.specimen = specimen;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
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

        public String getRequestedDateTime() {
            return requestedDateTime;
        }

        public void setRequestedDateTime(String requestedDateTime) {
            this.requestedDateTime = requestedDateTime;
        }

        public String getOrderingProviderNo() {
            return orderingProviderNo;
        }

        public void setOrderingProviderNo(String orderingProviderNo) {
            this.orderingProviderNo = orderingProviderNo;
        }

        public String getPatientHisId() {
            return patientHisId;
        }

        public void setPatientHisId(String patientHisId) {
            this.patientHisId = patientHisId;
        }

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public String getClinicImpression() {
            return clinicImpression;
        }

        public void setClinicImpression(String clinicImpression) {
            this.clinicImpression = clinicImpression;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getOrderingProvider() {
            return orderingProvider;
        }

        public void setOrderingProvider(String orderingProvider) {
            this.orderingProvider = orderingProvider;
        }

        /**
         * Returns the raw text; a null result means the field was never set, not a zero cost.
         */
        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCheckRedisKey() {
            return checkRedisKey;
        }

        public void setCheckRedisKey(String checkRedisKey) {
            this.checkRedisKey = checkRedisKey;
        }

        public String getReviewDoctor() {
            return reviewDoctor;
        }

        public void setReviewDoctor(String reviewDoctor) {
            this.reviewDoctor = reviewDoctor;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getAcceptanceTime() {
            return acceptanceTime;
        }

        public void setAcceptanceTime(String acceptanceTime) {
            this.acceptanceTime = acceptanceTime;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getCaDoctorDate() {
            return caDoctorDate;
        }

        public void setCaDoctorDate(String caDoctorDate) {
            this.caDoctorDate = caDoctorDate;
        }

        public String getSamplingPerson() {
            return samplingPerson;
        }

        public void setSamplingPerson(String samplingPerson) {
            this.samplingPerson = samplingPerson;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public String getSamplingTime() {
            return samplingTime;
        }

        public void setSamplingTime(String samplingTime) {
            this.samplingTime = samplingTime;
        }

        public String getImplDeptName() {
            return implDeptName;
        }

        public void setImplDeptName(String implDeptName) {
            this.implDeptName = implDeptName;
        }

        public String getOrderingDept() {
            return orderingDept;
        }

        public void setOrderingDept(String orderingDept) {
            this.orderingDept = orderingDept;
        }

        public String getResultsRptDateTime() {
            return resultsRptDateTime;
        }

        public void setResultsRptDateTime(String resultsRptDateTime) {
            this.resultsRptDateTime = resultsRptDateTime;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Returns the stored list reference, not a copy, so edits through it change this record.
         */
        public List<DiagnosesDTOListBean> getDiagnosesDTOList() {
            return diagnosesDTOList;
        }

        public void setDiagnosesDTOList(List<DiagnosesDTOListBean> diagnosesDTOList) {
            this.diagnosesDTOList = diagnosesDTOList;
        }

        /**
         * Same reference semantics as getDiagnosesDTOList; null when never set.
         */
        public List<LabTestItemsDTOListBean> getLabTestItemsDTOList() {
            return labTestItemsDTOList;
        }

        /**
         * Keeps the caller's list as-is; replacing it drops any earlier list entirely.
         */
        public void setLabTestItemsDTOList(List<LabTestItemsDTOListBean> labTestItemsDTOList) {
            this.labTestItemsDTOList = labTestItemsDTOList;
        }

        /**
         * One structured diagnosis row; its hospitalId is stored separately from the enclosing
         * record's, with no check that they match.
         */
        public static class DiagnosesDTOListBean
            extends NetResult {

            private String id;
            private String dataSource;
            /**
             * A primitive, so an unset value reads as 0 and cannot be told apart from an explicit
             * 0.
             */
            private int diagnoseType;
            /**
             * Declared as Object, so whatever value was set is kept with no element type known at
             * compile time.
             */
            private Object diagnoseOther;
            private String diseaseName;
            private String diseaseCode;
            private String businessId;
            private String hospitalId;
            private String recipeId;

            /**
             * Returns 0 when the setter was never called.
             */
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

            /**
             * Callers need an instanceof check before casting the returned value; a wrong cast
             * throws ClassCastException.
             */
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
         * One test item row; its cost is kept separately from the enclosing record's cost and
         * charges, and nothing totals or compares them.
         */
        public static class LabTestItemsDTOListBean
            extends NetResult {

            private String id;
            private String itemName;
            private String itemSample;
            private String cost;
            /**
             * Primitive int, so an item whose number was never set reads as 0.
             */
            private int itemNo;
            /**
             * Object rather than String, so comparing it with the enclosing record's testNo needs
             * a type check or toString first; null stays null.
             */
            private Object testNo;
            private String hospitalId;
            private String implDeptCode;
            private String itemCode;
            private String itemClass;
            private String implDeptName;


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

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            /**
             * Returns the value exactly as set, of whatever runtime type it was given.
             */
            public Object getTestNo() {
                return testNo;
            }

            public void setTestNo(Object testNo) {
                this.testNo = testNo;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            /**
             * Department code and name on an item are independent fields, like the pair on the
             * enclosing record.
             */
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

            /**
             * Returns 0 for an item whose number was never assigned, which sorts ahead of any
             * positive number.
             */
            public int getItemNo() {
                return itemNo;
            }

            public void setItemNo(int itemNo) {
                this.itemNo = itemNo;
            }
        }
    }
}
