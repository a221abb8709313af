/*
 * Holds one past prescription as a DataBean with two nested lists: DiagnosesBean records and
 * AdvicesBean records. Callers go through getData(), then getDiagnoses() or getAdvices(); data
 * itself or either list may be null. All values, including sex, quantities and days, are strings,
 * so the caller must parse any value it sums or counts.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * One past prescription: patient, diagnoses (type "1" main, "2" secondary) and drug advices; sex "1" is male.
 */
public class PastSeeDocRecipeDetailBody extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String sex;
        private String age;
        private String patientNo;
        /**
         * Main and secondary diagnoses share this one list; the caller tells them apart only by
         * diagnoseType, "1" or "2".
         */
        private List<DiagnosesBean> diagnoses;
        private List<AdvicesBean> advices;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getPatientNo() {
            return patientNo;
        }

        public List<DiagnosesBean> getDiagnoses() {
            return diagnoses;
        }

        public List<AdvicesBean> getAdvices() {
            return advices;
        }

        /**
         * Both fields are text. diagnoseType compares as a string, so "1" matches but the number 1
         * does not.
         */
        public static class DiagnosesBean implements Serializable {
            private String diagnoseType;
            private String diagnoseName;

            public String getDiagnoseType() {
                return diagnoseType;
            }

            public String getDiagnoseName() {
                return diagnoseName;
            }
        }

        /**
         * One drug line of the prescription. quantity, eachQuantity and days are text, so a days
         * value of "7" must be parsed before any arithmetic.
         */
        public static class AdvicesBean implements Serializable {
            private String mediName;
            private String drugSpec;
            private String quantity;
            private String eachQuantity;
            private String freqName;
            private String days;
            private String useWay;
            private String advice;

            public String getMediName() {
                return mediName;
            }

            public String getDrugSpec() {
                return drugSpec;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getEachQuantity() {
                return eachQuantity;
            }

            public String getFreqName() {
                return freqName;
            }

            public String getDays() {
                return days;
            }

            public String getUseWay() {
                return useWay;
            }

            public String getAdvice() {
                return advice;
            }
        }
    }
}
