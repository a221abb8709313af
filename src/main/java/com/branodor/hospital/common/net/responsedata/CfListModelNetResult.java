/*
 * Holds one response listing prescription slips: msg, code and token Strings at the top and a List
 * of DataBean entries. Each entry is a flat set of String properties covering patient, visit,
 * doctor, payment, document links and several CA audit and check states. Getters return fields and
 * setters store arguments with no parsing, so numbers, dates and states all stay as text. DataBean
 * is Serializable, and its toString prints every field in a fixed order.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * 处方笺列表
 */


public class CfListModelNetResult extends NetResult {

    /**
     * msg, code and token are null until set; this class attaches no meaning to any code value.
     */
    private String msg;
    private String code;
    private String token;
    /**
     * data is null when unset and may be empty when set, so callers must handle both cases before
     * indexing; get(0) on an empty list throws IndexOutOfBoundsException.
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
     * Returns the stored list, not a copy, so adding or removing entries through it alters this
     * result.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean implements Serializable and every field is a String, so a whole entry can pass
     * through Java serialization. No serialVersionUID is declared, so the runtime derives one from
     * the class shape. Adding, removing or retyping a field therefore changes that value, and
     * entries serialized before the change will not read back.
     */
    public static class DataBean implements Serializable {

        /**
         * recipeState, payState, statusCode, statusName and the caAuditState, caCheckState,
         * caOrgState and caDoctorState values are all raw text, so no value is rejected and no set
         * of allowed states is enforced here.
         */
        private String recipeState;
        private String hospitalId;
        private String orgName;
        private String address;
        private String patiName;
        private String sex;
        /**
         * visitDate, recipeDate and the later birthday, caAuditDate and caCheckDate fields are
         * Strings, so no date format is checked, and comparing them compares text unless the
         * reader parses them first.
         */
        private String visitDate;
        private String recipeDate;
        private String doctorNo;
        private String doctorName;
        /**
         * viewpdfUrl and downloadUrl are stored as given; nothing in this class checks that they
         * are well formed.
         */
        private String viewpdfUrl;
        private String caRecipeNum;
        private String recipeId;
        private String deptName;
        private String patiIdentity;
        private String id;
        /**
         * idCard, ybCard and patiIdentity are separate Strings; no length, format or check digit
         * is validated in this class.
         */
        private String idCard;
        private String chargeType;
        private String payState;
        private String treatType;
        private String maritalStatus;
        private String nationality;
        private String phone;
        /**
         * age is a String here, unlike the int age in BlListModelNetResult.DataBean. An unset age
         * reads as null rather than 0, and numeric use needs parsing, which throws
         * NumberFormatException on text that is not a number.
         */
        private String age;
        private String statusCode;
        private String statusName;
        private String caAuditState;
        private String downloadUrl;
        private String birthday;
        private String country;
        private String caDoctorState;

        /**
         * The fields from patiHisId to caCheckState are further independent Strings for
         * registration, audit and check details; none is derived from another or checked against
         * the state fields above.
         */
        private String patiHisId;
        private String regiNumber;
        private String caAuditDate;
        private String caAuditReason;
        private String caCheckDate;
        private String caAuditExplain;
        private String recipeRedisKey;
        private String caAuditName;
        private String caAuditUser;
        private String caCheckPhone;
        private String caOrgState;
        private String caCheckState;


        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getCaDoctorState() {
            return caDoctorState;
        }

        public void setCaDoctorState(String caDoctorState) {
            this.caDoctorState = caDoctorState;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        /**
         * getYbCard and setYbCard appear before the ybCard field they use. Java allows members in
         * any order, so the field still belongs to every instance and is printed by toString.
         */
        public String getYbCard() {
            return ybCard;
        }

        public void setYbCard(String ybCard) {
            this.ybCard = ybCard;
        }

        /**
         * ybCard is declared apart from the other fields; placing it with them would not change
         * behaviour.
         */
        private String ybCard;

        public String getCaAuditDate() {
            return caAuditDate;
        }

        public void setCaAuditDate(String caAuditDate) {
            this.caAuditDate = caAuditDate;
        }

        public String getRegiNumber() {
            return regiNumber;
        }

        public void setRegiNumber(String regiNumber) {
            this.regiNumber = regiNumber;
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

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getCaRecipeNum() {
            return caRecipeNum;
        }

        public void setCaRecipeNum(String caRecipeNum) {
            this.caRecipeNum = caRecipeNum;
        }

        public String getRecipeId() {
            return recipeId;
        }

        public void setRecipeId(String recipeId) {
            this.recipeId = recipeId;
        }

        public String getDoctorNo() {
            return doctorNo;
        }

        public void setDoctorNo(String doctorNo) {
            this.doctorNo = doctorNo;
        }

        public String getPatiName() {
            return patiName;
        }

        public void setPatiName(String patiName) {
            this.patiName = patiName;
        }

        public String getCaAuditState() {
            return caAuditState;
        }

        public void setCaAuditState(String caAuditState) {
            this.caAuditState = caAuditState;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getRecipeDate() {
            return recipeDate;
        }

        public void setRecipeDate(String recipeDate) {
            this.recipeDate = recipeDate;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public String getTreatType() {
            return treatType;
        }

        public void setTreatType(String treatType) {
            this.treatType = treatType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRecipeState() {
            return recipeState;
        }

        public void setRecipeState(String recipeState) {
            this.recipeState = recipeState;
        }

        public String getCaAuditExplain() {
            return caAuditExplain;
        }

        public void setCaAuditExplain(String caAuditExplain) {
            this.caAuditExplain = caAuditExplain;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCaOrgState() {
            return caOrgState;
        }

        public void setCaOrgState(String caOrgState) {
            this.caOrgState = caOrgState;
        }

        public String getCaCheckDate() {
            return caCheckDate;
        }

        public void setCaCheckDate(String caCheckDate) {
            this.caCheckDate = caCheckDate;
        }

        public String getCaCheckPhone() {
            return caCheckPhone;
        }

        public void setCaCheckPhone(String caCheckPhone) {
            this.caCheckPhone = caCheckPhone;
        }

        public String getPatiHisId() {
            return patiHisId;
        }

        public void setPatiHisId(String patiHisId) {
            this.patiHisId = patiHisId;
        }

        public String getCaAuditReason() {
            return caAuditReason;
        }

        public void setCaAuditReason(String caAuditReason) {
            this.caAuditReason = caAuditReason;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCaCheckState() {
            return caCheckState;
        }

        public void setCaCheckState(String caCheckState) {
            this.caCheckState = caCheckState;
        }

        public String getCaAuditName() {
            return caAuditName;
        }

        public void setCaAuditName(String caAuditName) {
            this.caAuditName = caAuditName;
        }

        public String getRecipeRedisKey() {
            return recipeRedisKey;
        }

        public void setRecipeRedisKey(String recipeRedisKey) {
            this.recipeRedisKey = recipeRedisKey;
        }

        public String getCaAuditUser() {
            return caAuditUser;
        }

        public void setCaAuditUser(String caAuditUser) {
            this.caAuditUser = caAuditUser;
        }

        public String getAge() {
            return age;
        }

        /**
         * Stores any text, including an empty string or a non-numeric value, since nothing is
         * parsed on set.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getPatiIdentity() {
            return patiIdentity;
        }

        public void setPatiIdentity(String patiIdentity) {
            this.patiIdentity = patiIdentity;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * toString lists all 44 fields once each, in getter order rather than declaration order,
         * each as name='value'. A null field prints as 'null' inside the quotes. For example, an
         * entry with only sex set to M begins DataBean{birthday='null', deptName='null' and later
         * shows sex='M'.
         */
        @Override
        public String toString() {
            // A new field appears in this output only if it is added to this concatenation by
            // hand; the compiler does not flag a field that is left out.
            return "DataBean{" +
                    "birthday='" + birthday + '\'' +
                    ", deptName='" + deptName + '\'' +
                    ", caDoctorState='" + caDoctorState + '\'' +
                    ", country='" + country + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", ybCard='" + ybCard + '\'' +
                    ", caAuditDate='" + caAuditDate + '\'' +
                    ", regiNumber='" + regiNumber + '\'' +
                    ", chargeType='" + chargeType + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", payState='" + payState + '\'' +
                    ", caRecipeNum='" + caRecipeNum + '\'' +
                    ", recipeId='" + recipeId + '\'' +
                    ", doctorNo='" + doctorNo + '\'' +
                    ", patiName='" + patiName + '\'' +
                    ", caAuditState='" + caAuditState + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", hospitalId='" + hospitalId + '\'' +
                    ", viewpdfUrl='" + viewpdfUrl + '\'' +
                    ", statusName='" + statusName + '\'' +
                    ", recipeDate='" + recipeDate + '\'' +
                    ", visitDate='" + visitDate + '\'' +
                    ", treatType='" + treatType + '\'' +
                    ", id='" + id + '\'' +
                    ", recipeState='" + recipeState + '\'' +
                    ", caAuditExplain='" + caAuditExplain + '\'' +
                    ", orgName='" + orgName + '\'' +
                    ", address='" + address + '\'' +
                    ", sex='" + sex + '\'' +
                    ", caOrgState='" + caOrgState + '\'' +
                    ", caCheckDate='" + caCheckDate + '\'' +
                    ", caCheckPhone='" + caCheckPhone + '\'' +
                    ", patiHisId='" + patiHisId + '\'' +
                    ", caAuditReason='" + caAuditReason + '\'' +
                    ", nationality='" + nationality + '\'' +
                    ", phone='" + phone + '\'' +
                    ", caCheckState='" + caCheckState + '\'' +
                    ", caAuditName='" + caAuditName + '\'' +
                    ", recipeRedisKey='" + recipeRedisKey + '\'' +
                    ", caAuditUser='" + caAuditUser + '\'' +
                    ", age='" + age + '\'' +
                    ", maritalStatus='" + maritalStatus + '\'' +
                    ", patiIdentity='" + patiIdentity + '\'' +
                    ", statusCode='" + statusCode + '\'' +
                    '}';
        }

    }
}
