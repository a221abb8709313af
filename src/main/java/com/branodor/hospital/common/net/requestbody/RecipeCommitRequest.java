/*
 * Collects one prescription commit through setters only: patient and doctor fields on the outer
 * class, a list of diagnosis beans and a list of drug-line beans. Every setter stores its argument
 * as given with no check or copy, so lists stay shared with the caller. Unset strings stay null.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;
import java.io.Serializable;
import java.util.List;

/**
 * Body that commits a prescription: patient, doctor, diagnoses and drug lines.
 */
public class RecipeCommitRequest extends NetResult {
    private String recipeId;
    private String orgName;
    private String hospitalId;
    /**
     * regiNumber and patiHisId are independent identifiers; neither is derived from the other.
     */
    private String regiNumber;
    private String patiName;
    private String patiHisId;
    private String sex;
    /**
     * age is an int, so an unset age is 0 rather than null.
     */
    private int age;
    /**
     * idCard is kept as a string and not validated here.
     */
    private String idCard;
    private String doctorNo;
    private String doctorName;
    private String deptName;
    private List<DiagnosesBean> diagnoses;
    private List<DasBean> das;

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setRegiNumber(String regiNumber) {
        this.regiNumber = regiNumber;
    }

    public void setPatiName(String patiName) {
        this.patiName = patiName;
    }

    public void setPatiHisId(String patiHisId) {
        this.patiHisId = patiHisId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDiagnoses(List<DiagnosesBean> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public void setDas(List<DasBean> das) {
        this.das = das;
    }

    /**
     * One diagnosis; diagnoseType is held as a string here rather than a number.
     */
    public static class DiagnosesBean implements Serializable {
        private String diseaseCode;
        private String diseaseName;
        private String diagnoseType;

        public void setDiseaseCode(String diseaseCode) {
            this.diseaseCode = diseaseCode;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public void setDiagnoseType(String diagnoseType) {
            this.diagnoseType = diagnoseType;
        }
    }

    /**
     * One drug line. eachQuantity is a float so a single dose can be fractional, such as 0.5 in
     * doseUnit, while quantity is a whole int count in calcUnit; both are 0 when unset.
     */
    public static class DasBean implements Serializable {
        private String mediCode;
        private String mediName;
        private String mediBusName;
        private String firm;
        private String drugSpec;
        private float eachQuantity;
        private String doseUnit;
        private int quantity;
        private String calcUnit;
        private String useWay;
        /**
         * useWay and useCode are separate fields set independently.
         */
        private String useCode;
        /**
         * Frequency is spread over freqCode, freqName and freqTimes, each set on its own with no
         * link between them.
         */
        private String freqCode;
        private String freqName;
        private String freqTimes;
        /**
         * gapUnit is stored as a string next to freqTimes; nothing here combines the two.
         */
        private String gapUnit;
        /**
         * days is a string, not a number, and is stored as given.
         */
        private String days;
        private String advice;

        public void setMediCode(String mediCode) {
            this.mediCode = mediCode;
        }

        public void setMediName(String mediName) {
            this.mediName = mediName;
        }

        public void setMediBusName(String mediBusName) {
            this.mediBusName = mediBusName;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public void setDrugSpec(String drugSpec) {
            this.drugSpec = drugSpec;
        }

        public void setEachQuantity(float eachQuantity) {
            this.eachQuantity = eachQuantity;
        }

        public void setDoseUnit(String doseUnit) {
            this.doseUnit = doseUnit;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setCalcUnit(String calcUnit) {
            this.calcUnit = calcUnit;
        }

        public void setUseWay(String useWay) {
            this.useWay = useWay;
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }

        public void setFreqCode(String freqCode) {
            this.freqCode = freqCode;
        }

        public void setFreqName(String freqName) {
            this.freqName = freqName;
        }

        public void setFreqTimes(String freqTimes) {
            this.freqTimes = freqTimes;
        }

        public void setGapUnit(String gapUnit) {
            this.gapUnit = gapUnit;
        }

        public void setDays(String days) {
            this.days = days;
        }

        /**
         * The text is stored as given, with no trimming or length check.
         */
        public void setAdvice(String advice) {
            this.advice = advice;
        }
    }
}
