/*
 * Carries the body for saving a visit's electronic medical record: patient identity, the treating
 * doctor and department, free-text clinical sections, and a list of coded diagnoses. Each
 * diagnosis is a nested bean with its own hospitalId and recipeId, kept apart from the outer
 * hospitalId. Nothing in these classes copies the outer value into the list. Every field is a
 * mutable property with no checks, so Strings default to null and primitive ids to 0. Neither
 * class here overrides toString, so logging an instance prints only the default class name and
 * hash.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;

import java.util.List;

/**
 * 保存电子病历
 *
 */
public class BlUploadNetRequest extends NetResult {


    /**
     * allergyHistory :
     * chineseDiagnosis :
     * clinicNo :
     * currentHistory :
     * diseaseCourse :
     * diseaseTime :
     * doctorName : 张三
     * doctorNo : 编号
     * familyHistory :
     * healthCheck :
     * hospitalId : 1
     * idCard :
     * mainComplaint :
     * marriage :
     * menstrualHistory :
     * patientHisId :
     * patientId :
     * patientName : 病人
     * previousHistory :
     * proposal :
     * remark :
     * treatment :
     * westernDiagnosis :
     * diagnosesDTOList : [{"businessId":"","dataSource":"4","diagnoseOther":"","diagnoseType":0,"diseaseCode":"编码","diseaseName":"名称","hospitalId":0,"recipeId":0}]
     */

    private String allergyHistory;
    private String chineseDiagnosis;
    private String clinicNo;
    private String currentHistory;
    private String diseaseCourse;
    /**
     * diseaseTime is a String, not a date type, so its format is whatever the caller puts in; no
     * parsing or check happens here.
     */
    private String diseaseTime;
    private String doctorName;
    private String doctorNo;
    private String familyHistory;
    private String healthCheck;
    /**
     * Primitive long, so an unset value is 0, not null. The sample in the comment above shows 1.
     */
    private long hospitalId;
    private String idCard;
    private String mainComplaint;
    private String marriage;
    private String menstrualHistory;
    /**
     * Two separate patient identifiers are carried. Neither is filled from the other, so the
     * caller sets each one it needs.
     */
    private String patientHisId;
    private String patientId;
    private String patientName;
    private String previousHistory;
    private String proposal;
    private String remark;
    private String treatment;
    private String westernDiagnosis;

    /**
     * Holds the coded diagnoses. The list is null until setDiagnosesDTOList is called, so entries
     * can be added through the getter only after a list has been set.
     */
    private List<DiagnosesDTOListBean> diagnosesDTOList;

    /**
     * 一般信息
     */
    private String generalDetails;

    /**
     * 辅助检查
     */
    private String auxiliaryExam;

    /**
     * 专科情况
     */
    private String specialistDetails;

    /**
     * 科别名称
     */
    private String deptName;

    /**
     * 科别编码
     */
    private String deptCode;

    /**
     * 年龄
     */
    private String age;

    /**
     * 性别
     */
    private String sex;


    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getChineseDiagnosis() {
        return chineseDiagnosis;
    }

    public void setChineseDiagnosis(String chineseDiagnosis) {
        this.chineseDiagnosis = chineseDiagnosis;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }

    public String getCurrentHistory() {
        return currentHistory;
    }

    public void setCurrentHistory(String currentHistory) {
        this.currentHistory = currentHistory;
    }

    public String getDiseaseCourse() {
        return diseaseCourse;
    }

    public void setDiseaseCourse(String diseaseCourse) {
        this.diseaseCourse = diseaseCourse;
    }

    public String getDiseaseTime() {
        return diseaseTime;
    }

    public void setDiseaseTime(String diseaseTime) {
        this.diseaseTime = diseaseTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getHealthCheck() {
        return healthCheck;
    }

    public void setHealthCheck(String healthCheck) {
        this.healthCheck = healthCheck;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMainComplaint() {
        return mainComplaint;
    }

    public void setMainComplaint(String mainComplaint) {
        this.mainComplaint = mainComplaint;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMenstrualHistory() {
        return menstrualHistory;
    }

    public void setMenstrualHistory(String menstrualHistory) {
        this.menstrualHistory = menstrualHistory;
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

    public String getPreviousHistory() {
        return previousHistory;
    }

    public void setPreviousHistory(String previousHistory) {
        this.previousHistory = previousHistory;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getWesternDiagnosis() {
        return westernDiagnosis;
    }

    public void setWesternDiagnosis(String westernDiagnosis) {
        this.westernDiagnosis = westernDiagnosis;
    }

    public List<DiagnosesDTOListBean> getDiagnosesDTOList() {
        return diagnosesDTOList;
    }

    /**
     * Stores the caller's list reference, not a copy. Setting a new list replaces the old one,
     * including any entries that were added through the getter.
     */
    public void setDiagnosesDTOList(List<DiagnosesDTOListBean> diagnosesDTOList) {
        this.diagnosesDTOList = diagnosesDTOList;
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

    public String getSpecialistDetails() {
        return specialistDetails;
    }

    public void setSpecialistDetails(String specialistDetails) {
        this.specialistDetails = specialistDetails;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    /**
     * Age and sex are both free Strings; no unit or code set is enforced.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * One coded diagnosis row. diagnoseType and recipeId are int and hospitalId is long, so each
     * reads 0 when unset. dataSource is a String even though the sample shows the number 4.
     */
    public static class DiagnosesDTOListBean {
        /**
         * businessId :
         * dataSource : 4
         * diagnoseOther :
         * diagnoseType : 0
         * diseaseCode : 编码
         * diseaseName : 名称
         * hospitalId : 0
         * recipeId : 0
         */

        private String businessId;
        private String dataSource;
        private String diagnoseOther;
        /**
         * Primitive int whose default is 0, the same as the sample value, so an unset type cannot
         * be told apart from type 0.
         */
        private int diagnoseType;
        private String diseaseCode;
        private String diseaseName;
        /**
         * Independent of the outer hospitalId: the sample shows 0 here and 1 outside, and these
         * classes never copy one into the other.
         */
        private long hospitalId;
        /**
         * int, narrower than the long hospitalId on the same bean, so it cannot hold values above
         * Integer.MAX_VALUE.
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


}
