/*
 * Carries one examination's data: a flat set of patient, request, exam, report and ca-prefixed
 * fields, plus two lists of child rows held in static nested beans. Each method only stores or
 * returns its field, with no checks, defaults or conversions. The object is filled one field at a
 * time by setters and read back unchanged. The rows repeat values that also exist on the outer
 * object, such as hospitalId, examNo, examClass and the department fields. Nothing here keeps
 * those copies in step, so a caller that changes one value has to update the others itself.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.io.Serializable;
import java.util.List;

/**
 * Extends NetResult, so it also carries whatever that class declares. The fields declared here are
 * private and reached only through their accessors, except for examineRedisKey.
 */
public class JcUploadNetRequest extends NetResult {

    /**
     * Reference fields start as null and primitive fields start at 0 until set. Age and every
     * date-time are Strings, so their format is whatever the caller supplies.
     */
    private String additional;
    private String age;
    private String caDoctorDate;
    private String caDoctorState;
    private String caFileNum;
    private String caOrgState;
    /**
     * charges is an int and cost is a float. Both are primitives, so an unset value reads as 0,
     * which cannot be told apart from a real zero.
     */
    private int charges;
    private String clinicNo;
    private float cost;
    private String currentHistory;
    /**
     * This single diagnosis String sits alongside diagnosesDTOList. The two are independent
     * fields, and setting one leaves the other as it was.
     */
    private String diagnosis;
    private String downloadUrl;
    private String examClass;
    private String examDateTime;
    private String examName;
    private String examNo;
    private String examPurpose;
    private String hisExamNo;
    /**
     * Primitive long. 0 is both the default and a value a caller can set, so the field cannot show
     * that no hospital was given.
     */
    private long hospitalId;
    private String hospitalName;
    private String idCard;
    private String implDeptCode;
    private String implDeptName;
    private String mainComplaint;
    private String patientHisId;
    private String patientId;
    private String patientName;
    private String patientSource;
    private String reportDateTime;
    private String reporter;
    private String reqDateTime;
    private String reqDept;
    private String reqDeptCode;
    private String reqPhysician;
    private String reqPhysicianNo;
    private String resultStatus;
    private String sex;
    private String state;
    private String symptoms;
    private String technician;
    /**
     * viewpdfUrl and downloadUrl are plain Strings, and nothing here checks that they hold a
     * well-formed address.
     */
    private String viewpdfUrl;
    /**
     * The two lists are stored and returned by reference, without copying. A list changed after
     * setDiagnosesDTOList or setExamItemsDTOList is also changed as seen through this object.
     */
    private List<DiagnosesDTOListBean> diagnosesDTOList;
    private List<ExamItemsDTOListBean> examItemsDTOList;

    /**
     * The only field declared protected rather than private. Subclasses and classes in this
     * package can read or write it directly, without going through the accessors below.
     */
    protected String examineRedisKey;

    public String getExamineRedisKey() {
        return examineRedisKey;
    }

    public void setExamineRedisKey(String examineRedisKey) {
        this.examineRedisKey = examineRedisKey;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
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

    public int getCharges() {
        return charges;
    }

    public void setCharges(int charges) {
        this.charges = charges;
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

    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getCurrentHistory() {
        return currentHistory;
    }

    public void setCurrentHistory(String currentHistory) {
        this.currentHistory = currentHistory;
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

    public String getExamClass() {
        return examClass;
    }

    public void setExamClass(String examClass) {
        this.examClass = examClass;
    }

    public String getExamDateTime() {
        return examDateTime;
    }

    public void setExamDateTime(String examDateTime) {
        this.examDateTime = examDateTime;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public String getExamPurpose() {
        return examPurpose;
    }

    public void setExamPurpose(String examPurpose) {
        this.examPurpose = examPurpose;
    }

    public String getHisExamNo() {
        return hisExamNo;
    }

    public void setHisExamNo(String hisExamNo) {
        this.hisExamNo = hisExamNo;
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

    public String getMainComplaint() {
        return mainComplaint;
    }

    public void setMainComplaint(String mainComplaint) {
        this.mainComplaint = mainComplaint;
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

    public String getPatientSource() {
        return patientSource;
    }

    public void setPatientSource(String patientSource) {
        this.patientSource = patientSource;
    }

    public String getReportDateTime() {
        return reportDateTime;
    }

    public void setReportDateTime(String reportDateTime) {
        this.reportDateTime = reportDateTime;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getReqDateTime() {
        return reqDateTime;
    }

    public void setReqDateTime(String reqDateTime) {
        this.reqDateTime = reqDateTime;
    }

    public String getReqDept() {
        return reqDept;
    }

    public void setReqDept(String reqDept) {
        this.reqDept = reqDept;
    }

    public String getReqDeptCode() {
        return reqDeptCode;
    }

    public void setReqDeptCode(String reqDeptCode) {
        this.reqDeptCode = reqDeptCode;
    }

    public String getReqPhysician() {
        return reqPhysician;
    }

    public void setReqPhysician(String reqPhysician) {
        this.reqPhysician = reqPhysician;
    }

    public String getReqPhysicianNo() {
        return reqPhysicianNo;
    }

    public void setReqPhysicianNo(String reqPhysicianNo) {
        this.reqPhysicianNo = reqPhysicianNo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getViewpdfUrl() {
        return viewpdfUrl;
    }

    public void setViewpdfUrl(String viewpdfUrl) {
        this.viewpdfUrl = viewpdfUrl;
    }

    public List<DiagnosesDTOListBean> getDiagnosesDTOList() {
        // Returns null when setDiagnosesDTOList was never called, so callers that iterate the
        // result need a null check.
        return diagnosesDTOList;
    }

    public void setDiagnosesDTOList(List<DiagnosesDTOListBean> diagnosesDTOList) {
        this.diagnosesDTOList = diagnosesDTOList;
    }

    public List<ExamItemsDTOListBean> getExamItemsDTOList() {
        // Same rule as the diagnoses list: this returns the stored list itself, or null if none
        // was set.
        return examItemsDTOList;
    }

    public void setExamItemsDTOList(List<ExamItemsDTOListBean> examItemsDTOList) {
        this.examItemsDTOList = examItemsDTOList;
    }

    /**
     * Diagnosis row attached to the examination. Compared with the template diagnosis row it adds
     * businessId, dataSource and hospitalId, and it has no doctorTemplateId.
     */
    public static class DiagnosesDTOListBean {

        private String businessId;
        private String dataSource;
        private String diagnoseOther;
        /**
         * Primitive int, so a row built without calling setDiagnoseType reads as type 0.
         */
        private int diagnoseType;
        private String diseaseCode;
        private String diseaseName;
        /**
         * Hospital id for each row, separate from the outer hospitalId. Nothing here copies one
         * into the other, so each row must be set on its own.
         */
        private long hospitalId;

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
    }

    /**
     * Item row of the examination. It implements Serializable while DiagnosesDTOListBean does not,
     * and all its fields are primitives or Strings, so Java serialization of a single row needs
     * nothing more.
     */
    public static class ExamItemsDTOListBean implements Serializable {

        private float cost;
        private String examClass;
        private String examItem;
        private String examItemCode;
        /**
         * Primitive int, so every row that was not given a number reads as 0, and two such rows
         * cannot be told apart by this field.
         */
        private int examItemNo;
        /**
         * Repeats the outer examNo for each row. Setting the outer value does not update rows that
         * already exist.
         */
        private String examNo;
        private String examSubClass;
        private long hospitalId;
        private String implDeptCode;
        private String implDeptName;
        /**
         * Held as free text. The class does not restrict which values may be set.
         */
        private String multiItemFlag;
        /**
         * requestModelName and requestModelId share their names with fields in
         * JcSaveModelNetRequest.TemplateDTOSBean, as do examClass, examItem, examItemCode,
         * examSubClass, multiItemFlag and the department fields. The two classes share no type, so
         * moving data between them means copying each field by hand.
         */
        private String requestModelName;
        private String requestModelId;

        public float getCost() {
            // Returns only this row's own cost. The outer getCost reads a separate field that is
            // never summed or derived from these rows.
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

        public String getExamItem() {
            return examItem;
        }

        public void setExamItem(String examItem) {
            this.examItem = examItem;
        }

        public String getExamItemCode() {
            return examItemCode;
        }

        public void setExamItemCode(String examItemCode) {
            this.examItemCode = examItemCode;
        }

        public int getExamItemNo() {
            // Returns 0 for a row whose number was never set, so callers that sort or match rows
            // by this value will treat all unnumbered rows as equal.
            return examItemNo;
        }

        public void setExamItemNo(int examItemNo) {
            this.examItemNo = examItemNo;
        }

        public String getExamNo() {
            return examNo;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public String getExamSubClass() {
            return examSubClass;
        }

        public void setExamSubClass(String examSubClass) {
            this.examSubClass = examSubClass;
        }

        public long getHospitalId() {
            // Returns 0 when unset, and the value is independent of both the outer hospitalId and
            // the hospitalId of any diagnosis row.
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
