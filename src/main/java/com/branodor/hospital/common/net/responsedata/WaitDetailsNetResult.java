/*
 * Holds a detail response with a code, a message, a token and one DataBean of patient and
 * registration values, plus screen-side state: a read-only flag, a diagnose type, a from flag, a
 * JianChaMessage and three list-row bean slots. The no-argument constructor leaves data null,
 * isReadOnly false and diagnoseType null. Each other constructor takes one ChuFang, JianCha or
 * JianYan list row, keeps it, sets the matching DiagnoseType and marks the object read-only. It
 * then builds a new DataBean from the row's patient values plus the login row's user name and
 * hospital id. Setters for the extra state return this, so calls can be chained.
 */
package com.branodor.hospital.common.net.responsedata;

import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writetest.entity.JianChaMessage;

public class WaitDetailsNetResult extends NetResult {

    private String code;
    private DataBean data;
    private String msg;
    private String token;

    /**
     * Defaults to false and changes only through setFrom; it is not part of toString, so logs
     * never show it.
     */
    private boolean from = false;

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    /**
     * Unlike the other DataBean types, this one extends NetResult. patientType and finishStatus
     * are int and read 0 when never set, so 0 cannot be told apart from missing. The three row
     * constructors never set either one, so both read 0 there. All other fields are String and
     * null when unset.
     */
    public static class DataBean extends NetResult {

        private String registrationTime;
        private String deptName;
        private String patientName;
        private String finishTime;
        private String patientId;
        private String idCard;
        private String regiNumber;
        private String sex;
        private int patientType;
        private String patiHisId;
        private String userId;
        private String idCardTm;
        private int finishStatus;
        private String doctorName;
        private String hospitalId;
        private String registrationId;
        private String registrationDate;
        private String hisUserId;
        private String deptCode;
        private String age;
        /**
         * Kept as a String, so a caller doing arithmetic with it must parse it first;
         * Integer.parseInt throws NumberFormatException on null or non-digit text.
         */
        private String unreadNumber;
        private String phone;

        public String getUnreadNumber() {
            return unreadNumber;
        }

        public void setUnreadNumber(String unreadNumber) {
            this.unreadNumber = unreadNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
        public String getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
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

        public String getRegiNumber() {
            return regiNumber;
        }

        public void setRegiNumber(String regiNumber) {
            this.regiNumber = regiNumber;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getPatientType() {
            return patientType;
        }

        public void setPatientType(int patientType) {
            this.patientType = patientType;
        }

        public String getPatiHisId() {
            return patiHisId;
        }

        public void setPatiHisId(String patiHisId) {
            this.patiHisId = patiHisId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdCardTm() {
            return idCardTm;
        }

        public void setIdCardTm(String idCardTm) {
            this.idCardTm = idCardTm;
        }

        public int getFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(int finishStatus) {
            this.finishStatus = finishStatus;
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

        public String getRegistrationId() {
            return registrationId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public String getHisUserId() {
            return hisUserId;
        }

        public void setHisUserId(String hisUserId) {
            this.hisUserId = hisUserId;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order and quotes most String values. patientType and
            // finishStatus print bare as ints, patiHisId also prints without quotes, and
            // unreadNumber and phone are not included. With nothing set it shows
            // patientName='null' and patientType=0.
            return "DataBean{" +
                    "registrationTime='" + registrationTime + '\'' +
                    ", deptName='" + deptName + '\'' +
                    ", patientName='" + patientName + '\'' +
                    ", finishTime='" + finishTime + '\'' +
                    ", patientId='" + patientId + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", regiNumber='" + regiNumber + '\'' +
                    ", sex='" + sex + '\'' +
                    ", patientType=" + patientType +
                    ", patiHisId=" + patiHisId +
                    ", userId='" + userId + '\'' +
                    ", idCardTm='" + idCardTm + '\'' +
                    ", finishStatus=" + finishStatus +
                    ", doctorName='" + doctorName + '\'' +
                    ", hospitalId='" + hospitalId + '\'' +
                    ", registrationId='" + registrationId + '\'' +
                    ", registrationDate='" + registrationDate + '\'' +
                    ", hisUserId='" + hisUserId + '\'' +
                    ", deptCode='" + deptCode + '\'' +
                    ", age='" + age + '\'' +
                    '}';
        }
    }

    /**
     * Set only through setJianChaMessage; no constructor fills it, so it is null unless a caller
     * sets it.
     */
    private JianChaMessage jianChaMessage;

    public WaitDetailsNetResult setJianChaMessage(JianChaMessage jianChaMessage) {
        this.jianChaMessage = jianChaMessage;
        return this;
    }

    public JianChaMessage getJianChaMessage() {
        return jianChaMessage;
    }

    private JcListModelNetResult.DataBean JcDataBen;
    /**
     * The false initializer runs before every constructor body. The three row constructors set it
     * to true and so end read-only, while the no-argument one stays false until setReadOnly(true)
     * is called.
     */
    private boolean isReadOnly = false;
    private DiagnoseType diagnoseType;

    public WaitDetailsNetResult() {

    }



    public WaitDetailsNetResult setJcDataBen(JcListModelNetResult.DataBean jcDataBen) {
        // Java is case-sensitive, so JcDataBen is the field and jcDataBen the parameter, and the
        // assignment needs no this.
        JcDataBen = jcDataBen;
        return this;
    }

    public JcListModelNetResult.DataBean getJcDataBen() {
        return JcDataBen;
    }

    public WaitDetailsNetResult setReadOnly(boolean b) {
        isReadOnly = b;
        return this;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    /**
     * Each row constructor fills only its own row bean and leaves the other two null. The setters
     * can still set any of them later, so more than one may end up non-null.
     */
    private CfListModelNetResult.DataBean CFdataBean;
    private JyListModelNetResult.DataBean JyDataBean;

    public WaitDetailsNetResult setDiagnoseType(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
        return this;
    }

    public JyListModelNetResult.DataBean getJyDataBean() {
        return JyDataBean;
    }

    public WaitDetailsNetResult setJyDataBean(JyListModelNetResult.DataBean jyDataBean) {
        JyDataBean = jyDataBean;
        return this;
    }

    public DiagnoseType getDiagnoseType() {
        return diagnoseType;
    }

    public WaitDetailsNetResult setCFdataBean(CfListModelNetResult.DataBean CFdataBean) {
        this.CFdataBean = CFdataBean;
        return this;
    }

    public CfListModelNetResult.DataBean getCFdataBean() {
        return CFdataBean;
    }

    /**
     * Builds a read-only ChuFang object from a CfListModelNetResult row. It copies age, sex, id
     * card, registration number and doctor name, but not patientId, unlike the JianCha and JianYan
     * constructors. hisUserId and hospitalId come from the login row. getFromDb() must therefore
     * return a row and cfDataBean must be non-null, or the dereference throws
     * NullPointerException.
     */
    public WaitDetailsNetResult(CfListModelNetResult.DataBean cfDataBean) {
        this.CFdataBean = cfDataBean;
        this.diagnoseType = DiagnoseType.ChuFang;
        this.data = new WaitDetailsNetResult.DataBean();
        isReadOnly = true;
        AppLoginTable appLoginTable = AppLoginTable.getFromDb();
        this.data.setAge(cfDataBean.getAge());
        this.data.setSex(cfDataBean.getSex());
        this.data.setIdCard(cfDataBean.getIdCard());
        this.data.setRegiNumber(cfDataBean.getRegiNumber());
        this.data.setHisUserId(appLoginTable.getUsername());
        this.data.setHospitalId(appLoginTable.getHospitalId());
        this.data.setDoctorName(cfDataBean.getDoctorName());
    }

    /**
     * Same shape as the ChuFang constructor but for JianCha. It copies sex, id card and patientId,
     * and takes the registration number from the row's getClinicNo(): a row with clinic number C7
     * gives getData().getRegiNumber() equal to C7. Age and doctor name stay null.
     */
    public WaitDetailsNetResult(JcListModelNetResult.DataBean jcDataBen) {
        this.JcDataBen = jcDataBen;
        this.diagnoseType = DiagnoseType.JianCha;
        isReadOnly = true;
        this.data = new WaitDetailsNetResult.DataBean();
        AppLoginTable appLoginTable = AppLoginTable.getFromDb();
        this.data.setHisUserId(appLoginTable.getUsername());
        this.data.setHospitalId(appLoginTable.getHospitalId());
        this.data.setSex(jcDataBen.getSex());
        this.data.setIdCard(jcDataBen.getIdCard());
        this.data.setPatientId(jcDataBen.getPatientId());
        this.data.setRegiNumber(jcDataBen.getClinicNo());
    }

    /**
     * Mirrors the JianCha constructor field for field, differing only in the row type kept and in
     * setting DiagnoseType.JianYan.
     */
    public WaitDetailsNetResult(JyListModelNetResult.DataBean jyDataBean) {
        this.JyDataBean = jyDataBean;
        this.diagnoseType = DiagnoseType.JianYan;
        isReadOnly = true;
        this.data = new WaitDetailsNetResult.DataBean();
        AppLoginTable appLoginTable = AppLoginTable.getFromDb();
        this.data.setHisUserId(appLoginTable.getUsername());
        this.data.setHospitalId(appLoginTable.getHospitalId());
        this.data.setSex(jyDataBean.getSex());
        this.data.setIdCard(jyDataBean.getIdCard());
        this.data.setPatientId(jyDataBean.getPatientId());
        this.data.setRegiNumber(jyDataBean.getClinicNo());
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * In an object built by a row constructor, this returns the DataBean that constructor made.
     * setData replaces it outright, dropping the copied values.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Concatenation calls toString on data, the three row beans and the JianChaMessage, so
        // null ones print as null and the rest use their own toString. The from flag is not
        // included.
        return "WaitDetailsNetResult{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", token='" + token + '\'' +
                ", CFdataBean=" + CFdataBean +
                ", JyDataBean=" + JyDataBean +
                ", JcDataBen=" + JcDataBen +
                ", jianChaMessage=" + jianChaMessage +
                ", isReadOnly=" + isReadOnly +
                ", diagnoseType=" + diagnoseType +
                '}';
    }

}
