/*
 * A plain data holder for one record: patient identity, the ordering and performing departments,
 * sampling, review, result status and cost, plus two nested lists, one of diagnosis entries and
 * one of item entries. Values go in and out only through getters and setters. These store and
 * return values exactly as given, with no checks, conversions or defaults beyond what Java itself
 * gives. The outer record and each nested bean are filled separately. Fields with the same name in
 * more than one of them are never synced by this code, so a caller that wants them to match must
 * set each one.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.util.List;

/**
 * Inherits from NetResult. Besides the fields below, an instance has every member that class
 * declares, and it can be passed anywhere a NetResult is expected.
 */
public class JyUploadNetRequest extends NetResult {

    /**
     * Every date and time value in this class is a plain string. Nothing here parses or checks its
     * format, so whatever text the caller sets is passed on unchanged.
     */
    private String acceptanceTime;
    /**
     * age is a string, so it can hold any text and is null until set, unlike the numeric fields
     * below, which default to zero.
     */
    private String age;
    private String caDoctorDate;
    private String caDoctorState;
    private String caFileNum;
    private String caOrgState;
    private String chargeType;
    /**
     * charges is a primitive int, so an instance never given a value reports 0 rather than null. A
     * reader cannot tell a missing value from a real zero.
     */
    private int charges;
    private String clinicImpression;
    private String clinicNo;
    /**
     * cost is a float, which keeps about seven significant digits. For example, 12.5 is stored
     * exactly, but near 1,234,567.89 neighbouring floats are 0.125 apart, so the cents cannot be
     * kept. Like charges, it reads 0 when never set.
     */
    private float cost;
    private String diagnosis;
    private String downloadUrl;
    private String executeDate;
    private String hisTestNo;


    /**
     * hospitalId is a long that reads 0 when never set. Each nested bean has its own separate
     * hospitalId, and this value is never copied into them.
     */
    private long hospitalId;

    private String hospitalName;
    private String idCard;


    private String implDeptCode;

    private String implDeptName;
    private String orderingDept;
    private String orderingDeptCode;
    private String orderingProvider;
    private String orderingProviderNo;
    private String patientHisId;
    private String patientId;
    private String patientName;
    private String requestedDateTime;
    private String resultStatus;
    private String resultsRptDateTime;
    private String reviewDoctor;
    private String samplingPerson;
    private String samplingTime;
    private String sex;
    private String specimen;
    private String state;
    private String subject;
    private String testName;

    /**
     * testNo here and testNo in each item entry are separate fields, and nothing in this class
     * keeps them equal.
     */
    private String testNo;
    private String transcriptionist;
    /**
     * The lowercase pdf in viewpdfUrl is part of the property name that getViewpdfUrl and
     * setViewpdfUrl expose. If no annotations rename it, any field- or getter-based mapper will
     * see that exact spelling.
     */
    private String viewpdfUrl;
    /**
     * Both lists are null until their setters are called. The setters keep the caller's list
     * reference itself, so later changes the caller makes to that list are also seen through the
     * getters.
     */
    private List<DiagnosesDTOListBean> diagnosesDTOList;
    private List<LabTestItemsDTOListBean> labTestItemsDTOList;


    public String getAcceptanceTime() {
        return acceptanceTime;
    }

    public void setAcceptanceTime(String acceptanceTime) {
        this.acceptanceTime = acceptanceTime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCaDoctorDate() {
        return caDoctorDate;
    }

    public void setCaDoctorDate(String caDoctorDate) {
        this.caDoctorDate = caDoctorDate;
    }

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

    public String getCaOrgState() {
        return caOrgState;
    }

    public void setCaOrgState(String caOrgState) {
        this.caOrgState = caOrgState;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public int getCharges() {
        return charges;
    }

    public void setCharges(int charges) {
        this.charges = charges;
    }

    public String getClinicImpression() {
        return clinicImpression;
    }

    public void setClinicImpression(String clinicImpression) {
        this.clinicImpression = clinicImpression;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }

    public float getCost() {
        return cost;
    }

    /**
     * Any float is accepted, including negatives, NaN and infinity, because no range check is
     * made.
     */
    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(String executeDate) {
        this.executeDate = executeDate;
    }

    public String getHisTestNo() {
        return hisTestNo;
    }

    public void setHisTestNo(String hisTestNo) {
        this.hisTestNo = hisTestNo;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public String getOrderingDept() {
        return orderingDept;
    }

    public void setOrderingDept(String orderingDept) {
        this.orderingDept = orderingDept;
    }

    public String getOrderingDeptCode() {
        return orderingDeptCode;
    }

    public void setOrderingDeptCode(String orderingDeptCode) {
        this.orderingDeptCode = orderingDeptCode;
    }

    public String getOrderingProvider() {
        return orderingProvider;
    }

    public void setOrderingProvider(String orderingProvider) {
        this.orderingProvider = orderingProvider;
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

    public String getRequestedDateTime() {
        return requestedDateTime;
    }

    public void setRequestedDateTime(String requestedDateTime) {
        this.requestedDateTime = requestedDateTime;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultsRptDateTime() {
        return resultsRptDateTime;
    }

    public void setResultsRptDateTime(String resultsRptDateTime) {
        this.resultsRptDateTime = resultsRptDateTime;
    }

    public String getReviewDoctor() {
        return reviewDoctor;
    }

    public void setReviewDoctor(String reviewDoctor) {
        this.reviewDoctor = reviewDoctor;
    }

    public String getSamplingPerson() {
        return samplingPerson;
    }

    public void setSamplingPerson(String samplingPerson) {
        this.samplingPerson = samplingPerson;
    }

    public String getSamplingTime() {
        return samplingTime;
    }

    public void setSamplingTime(String samplingTime) {
        this.samplingTime = samplingTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpecimen() {
        return specimen;
    }

    public void setSpecimen(String specimen) {
        this.specimen = specimen;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getTestNo() {
        return testNo;
    }

    public void setTestNo(String testNo) {
        this.testNo = testNo;
    }

    public String getTranscriptionist() {
        return transcriptionist;
    }

    public void setTranscriptionist(String transcriptionist) {
        this.transcriptionist = transcriptionist;
    }

    public String getViewpdfUrl() {
        return viewpdfUrl;
    }

    public void setViewpdfUrl(String viewpdfUrl) {
        this.viewpdfUrl = viewpdfUrl;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers can add or remove diagnosis
     * entries in place. Returns null if setDiagnosesDTOList was never called.
     */
    public List<DiagnosesDTOListBean> getDiagnosesDTOList() {
        return diagnosesDTOList;
    }

    public void setDiagnosesDTOList(List<DiagnosesDTOListBean> diagnosesDTOList) {
        this.diagnosesDTOList = diagnosesDTOList;
    }

    /**
     * Returns null until setLabTestItemsDTOList is called. An empty list set by the caller is
     * returned as that same empty list, not replaced.
     */
    public List<LabTestItemsDTOListBean> getLabTestItemsDTOList() {
        return labTestItemsDTOList;
    }

    public void setLabTestItemsDTOList(List<LabTestItemsDTOListBean> labTestItemsDTOList) {
        this.labTestItemsDTOList = labTestItemsDTOList;
    }

    /**
     * One diagnosis entry. As a static nested class it needs no outer instance and can be created
     * as new JyUploadNetRequest.DiagnosesDTOListBean(). It holds no link back to the record whose
     * list contains it.
     */
    public static class DiagnosesDTOListBean {

        private String businessId;
        private String dataSource;
        private String diagnoseOther;
        /**
         * diagnoseType, hospitalId and recipeId are primitives, so an entry never given them
         * reports 0. This code gives no meaning to any particular type number.
         */
        private int diagnoseType;
        private String diseaseCode;
        private String diseaseName;
        private long hospitalId;
        /**
         * recipeId is an int, so it holds values only up to 2,147,483,647, while hospitalId, a
         * long, holds much larger ones.
         */
        private int recipeId;

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getDiagnoseOther() {
            return diagnoseOther;
        }

        public void setDiagnoseOther(String diagnoseOther) {
            this.diagnoseOther = diagnoseOther;
        }

        public int getDiagnoseType() {
            return diagnoseType;
        }

        public void setDiagnoseType(int diagnoseType) {
            this.diagnoseType = diagnoseType;
        }

        public String getDiseaseCode() {
            return diseaseCode;
        }

        public void setDiseaseCode(String diseaseCode) {
            this.diseaseCode = diseaseCode;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public long getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(long hospitalId) {
            this.hospitalId = hospitalId;
        }

        public int getRecipeId() {
            return recipeId;
        }

        public void setRecipeId(int recipeId) {
            this.recipeId = recipeId;
        }
    }

    /**
     * One item entry for labTestItemsDTOList. Like the diagnosis bean, it is static and stands on
     * its own. It repeats hospitalId, implDeptCode, implDeptName and testNo from the outer class,
     * and no code keeps those values equal.
     */
    public static class LabTestItemsDTOListBean {
        /**
         * containerFeeCode	String	结算码
         * containerFeeId	String	容器码
         * containerFeeName	String	容器名称
         */

        private float cost;
        private long hospitalId;
        private String implDeptCode;
        private String implDeptName;
        private String itemClass;
        private String itemCode;
        private String itemName;
        /**
         * itemNo is an int that defaults to 0, so an entry left unnumbered looks the same as one
         * numbered 0. Nothing here checks that numbers within a list are unique or in order.
         */
        private int itemNo;
        private String itemSample;
        private String testNo;

        /**
         * These three container fields are the ones described in the comment above cost. They are
         * plain strings with no link to the cost value.
         */
        private String containerFeeId;
        private String containerFeeCode;
        private String containerFeeName;

        public float getCost() {
            return cost;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public long getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(long hospitalId) {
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

        public int getItemNo() {
            return itemNo;
        }

        public void setItemNo(int itemNo) {
            this.itemNo = itemNo;
        }

        public String getItemSample() {
            return itemSample;
        }

        public void setItemSample(String itemSample) {
            this.itemSample = itemSample;
        }

        public String getTestNo() {
            return testNo;
        }

        public void setTestNo(String testNo) {
            this.testNo = testNo;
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

        public String getContainerFeeName() {
            return containerFeeName;
        }

        public void setContainerFeeName(String containerFeeName) {
            this.containerFeeName = containerFeeName;
        }
    }
}
