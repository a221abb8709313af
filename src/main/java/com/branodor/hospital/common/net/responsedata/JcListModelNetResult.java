/*
 * Holds a list response as plain mutable beans. The top-level object carries msg, code and token
 * strings plus a list of DataBean records, and each record carries patient, request, exam, report
 * and status values as strings, along with one list of diagnosis rows and one list of exam item
 * rows. Every member is a private field with a getter and setter that store and return the
 * reference unchanged, so nothing is validated, parsed, defaulted or copied. Until a setter runs,
 * objects and lists read as null and the int fields of the nested rows read as 0.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

public class JcListModelNetResult extends NetResult{
    /**
     * msg and code are raw strings and nothing in this class interprets code, so any success or
     * failure test on its value happens outside, and it must allow for null when the field was
     * never set.
     */
    private String msg;
    private String code;
    /**
     * Stored exactly as set; this class neither checks it nor replaces it.
     */
    private String token;
    /**
     * Null until setData runs, and an empty list stays empty rather than becoming null, so a loop
     * over getData needs a null check but not an emptiness check.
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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this result as well; the two list getters inside DataBean behave
     * the same way.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list also
     * show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the list. As a static nested class it holds no link to the enclosing result.
     * It and both nested row classes implement Serializable, so a record can go through Java
     * serialization provided the List implementations stored in it are serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * Every scalar field here is a String, including dates such as examDateTime and
         * reportDateTime, money such as cost and charges, and age. No parsing happens, so
         * arithmetic needs an explicit conversion first, and sorting two date strings as text only
         * gives time order when both use the same fixed-width layout.
         */
        private String sex;
        private String examClass;
        private String caDoctorDate;
        private String reqPhysician;
        private String patientName;
        private String clinicNo;
        private String examDateTime;
        private String implDeptCode;
        private String additional;
        private String caFileNum;
        private String reportDateTime;
        /**
         * A single text value kept beside diagnosesDTOList; the two are set independently and
         * nothing here keeps them consistent.
         */
        private String diagnosis;
        private String registrationDate;
        private String reporter;
        private String reqDeptCode;
        private String technician;
        private String reqDateTime;
        private String caDoctorState;
        /**
         * id and hospitalId appear both on the record and on each nested row; nothing in this
         * class checks that a row's hospitalId matches the one on its record.
         */
        private String hospitalId;
        private String caOrgState;
        private String reqDept;
        private String patientId;
        private String patientHisId;
        private String id;
        private String idCard;
        private String hospitalName;
        /**
         * The two link fields are plain strings that nothing here builds or checks, so a null or
         * partial value reaches whoever opens it unchanged.
         */
        private String viewpdfUrl;
        private String downloadUrl;
        private String reqPhysicianNo;
        private String subject;
        private String appointStatus;
        private String state;
        private String patientAddress;
        /**
         * Held as an opaque string; no lookup with it takes place in this class.
         */
        private String examineRedisKey;
        private String currentHistory;
        private String examName;
        private String symptoms;
        private String charges;
        private String mainComplaint;
        private String implDeptName;
        private String statusCode;
        private String statusName;
        private String examNo;
        /**
         * Stored as text, whereas each ExamItemsDTOListBean holds cost as an int. Nothing here
         * derives this value from the items: two items costing 30 and 45 add to 75, but this field
         * keeps whatever string was set.
         */
        private String cost;
        private String patientSource;
        private String patientPhone;
        private String hisExamNo;
        private String resultStatus;
        private String examPurpose;
        private String payStatus;
        private String age;
        /**
         * Each list is null until its setter runs and may hold any number of rows in the order
         * they were set.
         */
        private List<DiagnosesDTOListBean> diagnosesDTOList;
        private List<ExamItemsDTOListBean> examItemsDTOList;

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getExamClass() {
            return examClass;
        }

        public void setExamClass(String examClass) {
            this.examClass = examClass;
        }

        public String getCaDoctorDate() {
            return caDoctorDate;
        }

        public void setCaDoctorDate(String caDoctorDate) {
            this.caDoctorDate = caDoctorDate;
        }

        public String getReqPhysician() {
            return reqPhysician;
        }

        public void setReqPhysician(String reqPhysician) {
            this.reqPhysician = reqPhysician;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getClinicNo() {
            return clinicNo;
        }

        public void setClinicNo(String clinicNo) {
            this.clinicNo = clinicNo;
        }

        public String getExamDateTime() {
            return examDateTime;
        }

        public void setExamDateTime(String examDateTime) {
            this.examDateTime = examDateTime;
        }

        public String getImplDeptCode() {
            return implDeptCode;
        }

        public void setImplDeptCode(String implDeptCode) {
            this.implDeptCode = implDeptCode;
        }

        public String getAdditional() {
            return additional;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public String getCaFileNum() {
            return caFileNum;
        }

        public void setCaFileNum(String caFileNum) {
            this.caFileNum = caFileNum;
        }

        public String getReportDateTime() {
            return reportDateTime;
        }

        public void setReportDateTime(String reportDateTime) {
            this.reportDateTime = reportDateTime;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public String getReporter() {
            return reporter;
        }

        public void setReporter(String reporter) {
            this.reporter = reporter;
        }

        public String getReqDeptCode() {
            return reqDeptCode;
        }

        public void setReqDeptCode(String reqDeptCode) {
            this.reqDeptCode = reqDeptCode;
        }

        public String getTechnician() {
            return technician;
        }

        public void setTechnician(String technician) {
            this.technician = technician;
        }

        public String getReqDateTime() {
            return reqDateTime;
        }

        public void setReqDateTime(String reqDateTime) {
            this.reqDateTime = reqDateTime;
        }

        public String getCaDoctorState() {
            return caDoctorState;
        }

        public void setCaDoctorState(String caDoctorState) {
            this.caDoctorState = caDoctorState;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getCaOrgState() {
            return caOrgState;
        }

        public void setCaOrgState(String caOrgState) {
            this.caOrgState = caOrgState;
        }

        public String getReqDept() {
            return reqDept;
        }

        public void setReqDept(String reqDept) {
            this.reqDept = reqDept;
        }

        public String getPatientHisId() {
            return patientHisId;
        }

        public void setPatientHisId(String patientHisId) {
            this.patientHisId = patientHisId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getViewpdfUrl() {
            return viewpdfUrl;
        }

        public void setViewpdfUrl(String viewpdfUrl) {
            this.viewpdfUrl = viewpdfUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getReqPhysicianNo() {
            return reqPhysicianNo;
        }

        public void setReqPhysicianNo(String reqPhysicianNo) {
            this.reqPhysicianNo = reqPhysicianNo;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAppointStatus() {
            return appointStatus;
        }

        public void setAppointStatus(String appointStatus) {
            this.appointStatus = appointStatus;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPatientAddress() {
            return patientAddress;
        }

        public void setPatientAddress(String patientAddress) {
            this.patientAddress = patientAddress;
        }

        public String getExamineRedisKey() {
            return examineRedisKey;
        }

        public void setExamineRedisKey(String examineRedisKey) {
            this.examineRedisKey = examineRedisKey;
        }

        public String getCurrentHistory() {
            return currentHistory;
        }

        public void setCurrentHistory(String currentHistory) {
            this.currentHistory = currentHistory;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getSymptoms() {
            return symptoms;
        }

        public void setSymptoms(String symptoms) {
            this.symptoms = symptoms;
        }

        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public String getMainComplaint() {
            return mainComplaint;
        }

        public void setMainComplaint(String mainComplaint) {
            this.mainComplaint = mainComplaint;
        }

        public String getImplDeptName() {
            return implDeptName;
        }

        public void setImplDeptName(String implDeptName) {
            this.implDeptName = implDeptName;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getExamNo() {
            return examNo;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getPatientSource() {
            return patientSource;
        }

        public void setPatientSource(String patientSource) {
            this.patientSource = patientSource;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public String getHisExamNo() {
            return hisExamNo;
        }

        public void setHisExamNo(String hisExamNo) {
            this.hisExamNo = hisExamNo;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getExamPurpose() {
            return examPurpose;
        }

        public void setExamPurpose(String examPurpose) {
            this.examPurpose = examPurpose;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Returns the live list, so edits made through it change this record.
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
         * One exam item row. cost and examItemNo are ints, so an unset value reads as 0 and cannot
         * be told apart from an explicit 0, and an amount such as 12.5 cannot be held here, while
         * the recipe detail item keeps cost as a double. It shares its simple name with the item
         * class nested in JcRecipeDetailsNetResult, so code using both must qualify the names.
         */
        public static class ExamItemsDTOListBean implements Serializable {
            private String id;
            private String examNo;
            private String hospitalId;
            private String examItemCode;
            private String examItem;
            private String examClass;
            private String examSubClass;
            /**
             * A sum of many item costs in an int wraps around once it passes 2147483647;
             * accumulating in a long avoids that.
             */
            private int cost;
            private String implDeptCode;
            private String implDeptName;
            /**
             * The list keeps rows in the order they were set; nothing here sorts by this number.
             */
            private int examItemNo;

            public String getExamNo() {
                return examNo;
            }

            public void setExamNo(String examNo) {
                this.examNo = examNo;
            }

            public int getCost() {
                return cost;
            }

            public void setCost(int cost) {
                this.cost = cost;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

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
         * One diagnosis row. diagnoseType is an int that reads 0 when unset. diagnoseOther is a
         * String here but an Object in the recipe detail counterpart, so values cannot be moved
         * between the two classes without a type check and conversion.
         */
        public static class DiagnosesDTOListBean implements Serializable {
            private String recipeId;
            private String businessId;
            private String dataSource;
            private String diseaseName;
            private String diseaseCode;
            /**
             * Raw numeric code kept as given; this class attaches no meaning to particular values.
             */
            private int diagnoseType;
            private String diagnoseOther;
            private String id;
            private String hospitalId;
            /**
             * Present only in this diagnosis class; the recipe detail diagnosis class has no such
             * field, so copying a row from there leaves it null.
             */
            private String medicalRecordId;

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

            public String getDiseaseCode() {
                return diseaseCode;
            }

            public void setDiseaseCode(String diseaseCode) {
                this.diseaseCode = diseaseCode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(String recipeId) {
                this.recipeId = recipeId;
            }

            public String getMedicalRecordId() {
                return medicalRecordId;
            }

            public void setMedicalRecordId(String medicalRecordId) {
                this.medicalRecordId = medicalRecordId;
            }
        }
    }
}
