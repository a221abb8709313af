/*
 * Holds a response with a message, a code, a token and one DataBean of recipe, patient and doctor
 * values, including several CA state strings. Values enter only through setters and come back
 * unchanged from getters. Nothing is validated or defaulted, so unset fields read null. Half of
 * the DataBean fields are typed Object rather than String, so callers must check the runtime type
 * before casting.
 */
package com.branodor.hospital.common.net.responsedata;

/**
 * The four top-level fields start null, and getData() returns null until setData runs, so reading
 * any recipe value needs a null check on it first.
 */
public class WriteRxAddRecipeNetResult extends NetResult {

    private String msg;
    private String code;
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
     * Of its 38 fields, 19 are String and 19 are Object. This class extends nothing and has no
     * toString, so printing it shows only the class name and a hash.
     */
    public static class DataBean {

        /**
         * An Object field keeps whatever object is set, of any type. A caller must test it with
         * instanceof before casting: (String) getAddress() throws ClassCastException if an Integer
         * was stored.
         */
        private Object address;
        private String orgName;
        private String caDoctorState;
        private String caAuditState;
        private Object caCheckPhone;
        private Object ybCard;
        /**
         * recipeDate is a String while visitDate, birthday and the CA dates are Object, so these
         * date values can come back in different forms, and none is parsed here.
         */
        private String recipeDate;
        private Object chargeType;
        private Object visitDate;
        private String payState;
        private Object birthday;
        /**
         * id, recipeId and caRecipeNum are three separate fields; no code here derives one from
         * another or keeps them in step.
         */
        private String id;
        private Object caAuditUser;
        private String regiNumber;
        /**
         * This is Object here, while WaitDetailsNetResult.DataBean keeps deptName as a String.
         * Copying between the two needs a check or a conversion such as String.valueOf, which
         * turns null into the text null.
         */
        private Object deptName;
        /**
         * sex and idCard are Strings here, matching WaitDetailsNetResult.DataBean, so they copy
         * across without conversion.
         */
        private String sex;
        private String patiHisId;
        private Object maritalStatus;
        private Object treatType;
        private Object nationality;
        private Object recipeRedisKey;
        private String caOrgState;
        private String idCard;
        private String hospitalId;
        private String caCheckState;
        private Object viewpdfUrl;
        private Object caCheckDate;
        private String patiName;
        private String doctorName;
        private String recipeId;
        private Object caAuditDate;
        private String caRecipeNum;
        private Object patiIdentity;
        private Object country;
        private String recipeState;
        private Object downloadUrl;
        private String doctorNo;
        /**
         * phone is Object here but a String in WaitDetailsNetResult.DataBean, the same mismatch as
         * deptName.
         */
        private Object phone;

        /**
         * The accessors follow a different order from the field list; the order has no effect, and
         * each pair reads and writes only its own field.
         */
        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getCountry() {
            return country;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public String getCaDoctorState() {
            return caDoctorState;
        }

        /**
         * caDoctorState, caAuditState, caOrgState and caCheckState are four independent strings;
         * nothing here combines them into one overall state.
         */
        public void setCaDoctorState(String caDoctorState) {
            this.caDoctorState = caDoctorState;
        }

        public Object getDeptName() {
            return deptName;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public Object getCaAuditDate() {
            return caAuditDate;
        }

        public void setCaAuditDate(Object caAuditDate) {
            this.caAuditDate = caAuditDate;
        }

        public Object getYbCard() {
            return ybCard;
        }

        public void setYbCard(Object ybCard) {
            this.ybCard = ybCard;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getRegiNumber() {
            return regiNumber;
        }

        public void setRegiNumber(String regiNumber) {
            this.regiNumber = regiNumber;
        }

        public Object getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(Object downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Object getChargeType() {
            return chargeType;
        }

        public void setChargeType(Object chargeType) {
            this.chargeType = chargeType;
        }

        /**
         * payState, like recipeState and the CA states, is free text. No constant set or check
         * exists here, so any value, null included, is kept as given.
         */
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

        public Object getViewpdfUrl() {
            return viewpdfUrl;
        }

        public void setViewpdfUrl(Object viewpdfUrl) {
            this.viewpdfUrl = viewpdfUrl;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getRecipeDate() {
            return recipeDate;
        }

        public void setRecipeDate(String recipeDate) {
            this.recipeDate = recipeDate;
        }

        public Object getTreatType() {
            return treatType;
        }

        public void setTreatType(Object treatType) {
            this.treatType = treatType;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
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

        /**
         * Returns the stored object as it is, with no copy, so a mutable object set here can be
         * changed by whoever else holds it.
         */
        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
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

        public Object getCaCheckDate() {
            return caCheckDate;
        }

        public void setCaCheckDate(Object caCheckDate) {
            this.caCheckDate = caCheckDate;
        }

        public Object getCaCheckPhone() {
            return caCheckPhone;
        }

        public void setCaCheckPhone(Object caCheckPhone) {
            this.caCheckPhone = caCheckPhone;
        }

        public String getPatiHisId() {
            return patiHisId;
        }

        public void setPatiHisId(String patiHisId) {
            this.patiHisId = patiHisId;
        }

        public Object getNationality() {
            return nationality;
        }

        public void setNationality(Object nationality) {
            this.nationality = nationality;
        }

        /**
         * Returns the value as Object: a phone set as the Long 13 comes back as that Long and can
         * only be read after a cast to Long or Number.
         */
        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getCaCheckState() {
            return caCheckState;
        }

        public void setCaCheckState(String caCheckState) {
            this.caCheckState = caCheckState;
        }

        public Object getRecipeRedisKey() {
            return recipeRedisKey;
        }

        public void setRecipeRedisKey(Object recipeRedisKey) {
            this.recipeRedisKey = recipeRedisKey;
        }

        public Object getCaAuditUser() {
            return caAuditUser;
        }

        public void setCaAuditUser(Object caAuditUser) {
            this.caAuditUser = caAuditUser;
        }

        public Object getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(Object maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public Object getPatiIdentity() {
            return patiIdentity;
        }

        public void setPatiIdentity(Object patiIdentity) {
            this.patiIdentity = patiIdentity;
        }
    }
}
