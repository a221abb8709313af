/*
 * Holds a report-detail response: a message, a code and a token at the top, one DataBean with the
 * report's header values, and inside that a list of CheckDetails rows. Every field is filled only
 * through its setter and read back unchanged by its getter. No method checks, converts or defaults
 * a value, so anything never set reads as null. Reaching a row goes through getData(), then
 * getCheckDetails(), then the list, and each step can return null.
 */
package com.branodor.hospital.common.net.responsedata;

import java.util.List;

/**
 * The four top-level values live in this class's own private fields, so these accessors read and
 * write them here and not through NetResult.
 */
public class ReportDetailResult extends NetResult {

    private String msg;
    private String code;
    /**
     * Stays null until setData runs; getData() then returns that same object, so a header value
     * changed through it is seen by every later caller.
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
     * Every header value here is a String, the age and the three times included, so nothing is
     * parsed or range-checked and any text, empty or not, is kept as given. This class extends
     * nothing and defines no toString, so printing it shows only the class name and a hash, not
     * the values.
     */
    public static class DataBean {

        private String sex;
        private String patientId;
        private String name;
        private String deptName;
        private String age;
        private String reportDoctor;
        private String reviewDoctor;
        private String reportTime;
        private String samplingTime;
        private String acceptanceTime;
        private String clinicImpression;
        /**
         * A reportNameId is also kept on each CheckDetails row; nothing in this file compares the
         * two or keeps them equal.
         */
        private String reportNameId;
        private String checkName;
        private String doctor;
        private String samplingPerson;
        private String admissionNum;
        private String sample;
        private String checkPoint;
        private String bedNum;
        /**
         * Null until setCheckDetails runs, and an empty list is also possible. In both cases there
         * are no rows to show, but only the null case throws when iterated.
         */
        private List<CheckDetails> checkDetails;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
        public String getReportDoctor() {
            return reportDoctor;
        }

        public void setReportDoctor(String reportDoctor) {
            this.reportDoctor = reportDoctor;
        }

        public String getReviewDoctor() {
            return reviewDoctor;
        }

        public void setReviewDoctor(String reviewDoctor) {
            this.reviewDoctor = reviewDoctor;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }
        public String getSamplingTime() {
            return samplingTime;
        }

        public void setSamplingTime(String samplingTime) {
            this.samplingTime = samplingTime;
        }

        public String getAcceptanceTime() {
            return acceptanceTime;
        }

        public void setAcceptanceTime(String acceptanceTime) {
            this.acceptanceTime = acceptanceTime;
        }
        public String getClinicImpression() {
            return clinicImpression;
        }

        public void setClinicImpression(String clinicImpression) {
            this.clinicImpression = clinicImpression;
        }

        public String getReportNameId() {
            return reportNameId;
        }

        public void setReportNameId(String reportNameId) {
            this.reportNameId = reportNameId;
        }

        public String getCheckName() {
            return checkName;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getDoctor() {
            return doctor;
        }

        public void setDoctor(String doctor) {
            this.doctor = doctor;
        }

        public String getSamplingPerson() {
            return samplingPerson;
        }

        public void setSamplingPerson(String samplingPerson) {
            this.samplingPerson = samplingPerson;
        }
        public String getAdmissionNum() {
            return admissionNum;
        }

        public void setAdmissionNum(String admissionNum) {
            this.admissionNum = admissionNum;
        }

        public String getCheckPoint() {
            return checkPoint;
        }

        public void setCheckPoint(String checkPoint) {
            this.checkPoint = checkPoint;
        }

        public String getSample() {
            return sample;
        }

        public void setSample(String sample) {
            this.sample = sample;
        }

        public String getBedNum() {
            return bedNum;
        }

        public void setBedNum(String bedNum) {
            this.bedNum = bedNum;
        }

        public List<CheckDetails> getCheckDetails() {
            return checkDetails;
        }

        /**
         * Stores the caller's list itself, with no copy, so later adds or removes made through
         * that list change what getCheckDetails returns.
         */
        public void setCheckDetails(List<CheckDetails> checkDetails) {
            this.checkDetails = checkDetails;
        }



    }

    /**
     * One result row of the report. Unlike DataBean it extends NetResult and has a toString, so a
     * row can be logged with its values. It holds eleven String fields and, like the rest of this
     * file, no logic.
     */
    public static class CheckDetails extends NetResult{

        /**
         * Plain text, not a Throwable: it is stored and returned as a String, and nothing here
         * throws or inspects it.
         */
        private String exception;
        private String result;
        private String hospitalId;
        private String scope;
        private String name;
        private String impression;
        /**
         * Same name as the header field in DataBean, but a separate value kept per row.
         */
        private String reportNameId;
        private String say;
        private String hospitalName;
        private String units;
        private String reportDateTime;

        public String getException() {
            return exception;
        }

        public void setException(String exception) {
            this.exception = exception;
        }
        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImpression() {
            return impression;
        }

        public void setImpression(String impression) {
            this.impression = impression;
        }

        public String getReportNameId() {
            return reportNameId;
        }

        public void setReportNameId(String reportNameId) {
            this.reportNameId = reportNameId;
        }

        public String getSay() {
            return say;
        }

        public void setSay(String say) {
            this.say = say;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getReportDateTime() {
            return reportDateTime;
        }

        public void setReportDateTime(String reportDateTime) {
            this.reportDateTime = reportDateTime;
        }

        @Override
        public String toString() {
            // Builds the text in the field order declared above, with each value in single quotes.
            // String concatenation turns an unset field into the word null, so a row with only
            // name set to K prints name='K' and units='null'.
            return "CheckDetails{" +
                    "exception='" + exception + '\'' +
                    ", result='" + result + '\'' +
                    ", hospitalId='" + hospitalId + '\'' +
                    ", scope='" + scope + '\'' +
                    ", name='" + name + '\'' +
                    ", impression='" + impression + '\'' +
                    ", reportNameId='" + reportNameId + '\'' +
                    ", say='" + say + '\'' +
                    ", hospitalName='" + hospitalName + '\'' +
                    ", units='" + units + '\'' +
                    ", reportDateTime='" + reportDateTime + '\'' +
                    '}';
        }
    }

}
