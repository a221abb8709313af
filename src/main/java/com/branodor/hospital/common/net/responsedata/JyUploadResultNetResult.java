/*
 * Holds one response as plain fields: a message, a code, a token and a single DataBean. The
 * DataBean carries one record plus two nested lists, one of LabTestItemsDTOListBean items and one
 * of DiagnosesDTOListBean entries. Every method is a getter or setter that reads or writes one
 * field directly, with no checks, conversion or copying, so the objects return only what their
 * setters were given. No call order is required: a getter called before its setter returns the
 * field's default, which is null for references and 0 or 0.0 for the int and double fields.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * Extends NetResult, so an instance can be passed wherever a NetResult is expected. None of the
 * four top-level fields is validated, so a null msg, code, token or data is stored and returned as
 * is.
 */
public class JyUploadResultNetResult extends NetResult {


    private String msg;
    private String code;
    /**
     * A single record, not a list. It stays null until setData is called, so callers must check
     * for null before reading any nested value.
     */
    private DataBean data;
    private String token;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The code is kept as a String. Compare it with equals, because == would test object identity
     * rather than the text.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean instance that was set, so changes made through it are seen by
     * every holder of this response.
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
     * One record of the response. Many of its fields are typed Object, so their getters hand back
     * whatever value was stored, and callers must check the runtime type before casting. The
     * String, int and double fields need no cast.
     */
    public static class DataBean {

        private Object checkRedisKey;
        private Object chargeType;
        /**
         * An int, so it defaults to 0. A record whose charges were never set reads the same as one
         * explicitly set to 0.
         */
        private int charges;
        private Object clinicImpression;
        private String clinicNo;
        /**
         * A double that defaults to 0.0. Being binary floating point, adding 0.1 and 0.2 here
         * gives 0.30000000000000004 rather than 0.3.
         */
        private double cost;
        private Object downloadUrl;
        private Object executeDate;
        private Object hisTestNo;
        private String id;
        private Object idCard;
        private String implDeptCode;
        private Object orderingDept;
        private Object orderingProvider;
        private Object orderingProviderNo;
        private String patientHisId;
        private String patientId;
        private String patientName;
        private Object requestedDateTime;
        private String resultStatus;
        private Object resultsRptDateTime;
        private Object reviewDoctor;
        private String sex;
        private Object specimen;
        private String state;
        private Object statusCode;
        private Object statusName;
        private Object subject;
        private Object testName;
        private String testNo;
        private Object transcriptionist;
        private Object viewpdfUrl;
        /**
         * Null until set. The getter returns this exact list object, not a copy.
         */
        private List<LabTestItemsDTOListBean> labTestItemsDTOList;
        /**
         * Null until set, and shared by reference in the same way as the lab test list above.
         */
        private List<DiagnosesDTOListBean> diagnosesDTOList;
        private String hospitalId;
        private String diagnosis;
        private String age;

        private String caDoctorState;
        private String caFileNum;
        private Object acceptanceTime;
        private String caOrgState;
        private Object caDoctorDate;
        private Object hospitalName;
        private Object samplingPerson;
        private Object samplingTime;
        private String implDeptName;

        public String getCaDoctorState() {
            return caDoctorState;
        }

        public void setCaDoctorState(String caDoctorState) {
            this.caDoctorState = caDoctorState;
        }

        public String getCaFileNum() {
            return caFileNum;
        }

        public void setCaFileNum(String caFileNum) {
            this.caFileNum = caFileNum;
        }

        /**
         * Typed Object, so no time value is parsed or converted here; the caller decides how to
         * read whatever was stored.
         */
        public Object getAcceptanceTime() {
            return acceptanceTime;
        }

        public void setAcceptanceTime(Object acceptanceTime) {
            this.acceptanceTime = acceptanceTime;
        }

        public String getCaOrgState() {
            return caOrgState;
        }

        public void setCaOrgState(String caOrgState) {
            this.caOrgState = caOrgState;
        }

        /**
         * Typed Object like acceptanceTime, so any format set is returned unchanged.
         */
        public Object getCaDoctorDate() {
            return caDoctorDate;
        }

        public void setCaDoctorDate(Object caDoctorDate) {
            this.caDoctorDate = caDoctorDate;
        }

        /**
         * Typed Object, while the other name fields in this record are Strings, so a cast is
         * needed before using it as text.
         */
        public Object getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(Object hospitalName) {
            this.hospitalName = hospitalName;
        }

        public Object getSamplingPerson() {
            return samplingPerson;
        }

        public void setSamplingPerson(Object samplingPerson) {
            this.samplingPerson = samplingPerson;
        }

        public Object getSamplingTime() {
            return samplingTime;
        }

        public void setSamplingTime(Object samplingTime) {
            this.samplingTime = samplingTime;
        }

        public String getImplDeptName() {
            return implDeptName;
        }

        public void setImplDeptName(String implDeptName) {
            this.implDeptName = implDeptName;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        /**
         * Age is a String, so it is neither range-checked nor numeric. Reading "45" as a number
         * needs Integer.parseInt, which throws NumberFormatException on text such as "45y".
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * hospitalId is also declared in each lab test item and each diagnosis. The three are
         * separate fields and nothing keeps them equal.
         */
        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public Object getCheckRedisKey() {
            return checkRedisKey;
        }

        public void setCheckRedisKey(Object checkRedisKey) {
            this.checkRedisKey = checkRedisKey;
        }

        public Object getChargeType() {
            return chargeType;
        }

        public void setChargeType(Object chargeType) {
            this.chargeType = chargeType;
        }

        /**
         * Returns 0 when never set, see the field note above.
         */
        public int getCharges() {
            return charges;
        }

        /**
         * Accepts any int, including negative values; no bound is enforced.
         */
        public void setCharges(int charges) {
            this.charges = charges;
        }

        public Object getClinicImpression() {
            return clinicImpression;
        }

        public void setClinicImpression(Object clinicImpression) {
            this.clinicImpression = clinicImpression;
        }

        public String getClinicNo() {
            return clinicNo;
        }

        public void setClinicNo(String clinicNo) {
            this.clinicNo = clinicNo;
        }

        public double getCost() {
            return cost;
        }

        /**
         * Stores negative, NaN or infinite values unchanged; nothing checks the range.
         */
        public void setCost(double cost) {
            this.cost = cost;
        }

        public Object getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(Object downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Object getExecuteDate() {
            return executeDate;
        }

        public void setExecuteDate(Object executeDate) {
            this.executeDate = executeDate;
        }

        public Object getHisTestNo() {
            return hisTestNo;
        }

        public void setHisTestNo(Object hisTestNo) {
            this.hisTestNo = hisTestNo;
        }

        /**
         * This id belongs to the record only. Each list entry has its own id field, and the
         * record's id is not copied into them.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Typed Object, unlike the other patient identifiers here, which are Strings.
         */
        public Object getIdCard() {
            return idCard;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public String getImplDeptCode() {
            return implDeptCode;
        }

        public void setImplDeptCode(String implDeptCode) {
            this.implDeptCode = implDeptCode;
        }

        public Object getOrderingDept() {
            return orderingDept;
        }

        public void setOrderingDept(Object orderingDept) {
            this.orderingDept = orderingDept;
        }

        public Object getOrderingProvider() {
            return orderingProvider;
        }

        public void setOrderingProvider(Object orderingProvider) {
            this.orderingProvider = orderingProvider;
        }

        public Object getOrderingProviderNo() {
            return orderingProviderNo;
        }

        public void setOrderingProviderNo(Object orderingProviderNo) {
            this.orderingProviderNo = orderingProviderNo;
        }

        public String getPatientHisId() {
            return patientHisId;
        }

        public void setPatientHisId(String patientHisId) {
            this.patientHisId = patientHisId;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public Object getRequestedDateTime() {
            return requestedDateTime;
        }

        public void setRequestedDateTime(Object requestedDateTime) {
            this.requestedDateTime = requestedDateTime;
        }

        /**
         * resultStatus is a String while statusCode and statusName are typed Object. The three are
         * set independently.
         */
        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public Object getResultsRptDateTime() {
            return resultsRptDateTime;
        }

        public void setResultsRptDateTime(Object resultsRptDateTime) {
            this.resultsRptDateTime = resultsRptDateTime;
        }

        public Object getReviewDoctor() {
            return reviewDoctor;
        }

        public void setReviewDoctor(Object reviewDoctor) {
            this.reviewDoctor = reviewDoctor;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public Object getSpecimen() {
            return specimen;
        }

        public void setSpecimen(Object specimen) {
            this.specimen = specimen;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Typed Object, so two codes should be compared with equals after a type check, not with
         * ==.
         */
        public Object getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(Object statusCode) {
            this.statusCode = statusCode;
        }

        public Object getStatusName() {
            return statusName;
        }

        public void setStatusName(Object statusName) {
            this.statusName = statusName;
        }

        public Object getSubject() {
            return subject;
        }

        public void setSubject(Object subject) {
            this.subject = subject;
        }

        public Object getTestName() {
            return testName;
        }

        public void setTestName(Object testName) {
            this.testName = testName;
        }

        /**
         * testNo is also held by each LabTestItemsDTOListBean. The two are stored separately and
         * nothing here keeps them matching.
         */
        public String getTestNo() {
            return testNo;
        }

        public void setTestNo(String testNo) {
            this.testNo = testNo;
        }

        public Object getTranscriptionist() {
            return transcriptionist;
        }

        public void setTranscriptionist(Object transcriptionist) {
            this.transcriptionist = transcriptionist;
        }

        public Object getViewpdfUrl() {
            return viewpdfUrl;
        }

        public void setViewpdfUrl(Object viewpdfUrl) {
            this.viewpdfUrl = viewpdfUrl;
        }

        /**
         * Returns the stored list itself, or null if none was set. Iterating without a null check
         * throws NullPointerException for a record with no list.
         */
        public List<LabTestItemsDTOListBean> getLabTestItemsDTOList() {
            return labTestItemsDTOList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through the getter as well.
         */
        public void setLabTestItemsDTOList(List<LabTestItemsDTOListBean> labTestItemsDTOList) {
            this.labTestItemsDTOList = labTestItemsDTOList;
        }

        /**
         * Returns the stored list or null, with the same sharing as the lab test list.
         */
        public List<DiagnosesDTOListBean> getDiagnosesDTOList() {
            return diagnosesDTOList;
        }

        /**
         * Stores the reference as given; an empty list and null remain distinguishable.
         */
        public void setDiagnosesDTOList(List<DiagnosesDTOListBean> diagnosesDTOList) {
            this.diagnosesDTOList = diagnosesDTOList;
        }

        /**
         * One entry in the record's lab test list. Its implDeptCode and implDeptName are typed
         * Object, whereas DataBean declares String fields of the same names. No values are shared
         * or copied between the two levels.
         */
        public static class LabTestItemsDTOListBean {

            private double cost;
            private String hospitalId;
            private String id;
            private Object implDeptCode;
            private Object implDeptName;
            private String itemClass;
            private String itemCode;
            private String itemName;
            /**
             * An int that defaults to 0. Nothing orders the list by it, so an item's position in
             * the list and its itemNo can differ.
             */
            private int itemNo;
            private String testNo;
            private String itemSample;

            public String getItemSample() {
                return itemSample;
            }

            public void setItemSample(String itemSample) {
                this.itemSample = itemSample;
            }

            /**
             * Item cost is independent of the record's cost. No code here sums item costs, so
             * items of 10.0 and 5.5 leave the record's cost at whatever was set on it.
             */
            public double getCost() {
                return cost;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Typed Object, so it may hold a different type from the String implDeptCode on the
             * enclosing record.
             */
            public Object getImplDeptCode() {
                return implDeptCode;
            }

            public void setImplDeptCode(Object implDeptCode) {
                this.implDeptCode = implDeptCode;
            }

            public Object getImplDeptName() {
                return implDeptName;
            }

            public void setImplDeptName(Object implDeptName) {
                this.implDeptName = implDeptName;
            }

            public String getItemClass() {
                return itemClass;
            }

            public void setItemClass(String itemClass) {
                this.itemClass = itemClass;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * Returns 0 for an item whose number was never set.
             */
            public int getItemNo() {
                return itemNo;
            }

            public void setItemNo(int itemNo) {
                this.itemNo = itemNo;
            }

            public String getTestNo() {
                return testNo;
            }

            public void setTestNo(String testNo) {
                this.testNo = testNo;
            }
        }

        /**
         * One entry in the record's diagnoses list. Every field is a String except diagnoseOther,
         * typed Object, and diagnoseType, an int.
         */
        public static class DiagnosesDTOListBean {

            private String businessId;
            private String dataSource;
            private Object diagnoseOther;
            private String diseaseCode;
            private String diseaseName;
            private String id;
            private String recipeId;

            private String hospitalId;
            /**
             * Defaults to 0 when never set, so 0 cannot tell an unset type apart from one set to
             * 0.
             */
            private int diagnoseType;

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

            /**
             * Separate from the hospitalId on the enclosing record and on each lab item.
             */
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
             * Typed Object, so callers must check its type before use.
             */
            public Object getDiagnoseOther() {
                return diagnoseOther;
            }

            public void setDiagnoseOther(Object diagnoseOther) {
                this.diagnoseOther = diagnoseOther;
            }

            /**
             * Plain String; it is not checked against any other id in the record.
             */
            public String getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(String recipeId) {
                this.recipeId = recipeId;
            }
        }
    }
}
