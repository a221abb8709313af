/*
 * Holds the data of one lab test template save as a header bean, a list of diagnosis beans and a
 * list of item beans, filled only through setters. The outer class has no getters, so nothing here
 * reads the values back. Each setter stores the given reference without copying, so a list the
 * caller changes after setting it changes this body too. Fields never set stay null, and the
 * numeric ones 0.
 */
package com.branodor.hospital.common.net.requestbody;

import com.branodor.hospital.common.net.responsedata.NetResult;
import java.io.Serializable;
import java.util.List;

/**
 * Body that saves a lab test template: the template header, its diagnoses and its test items.
 */
public class JySaveModelNetRequest extends NetResult {
    private DoctorTemplateDTOBean doctorTemplateDTO;
    private List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS;
    private List<TemplateDTOSBean> templateDTOS;

    public void setDiagnosesTemplateDTOS(List<DiagnosesTemplateDTOSBean> diagnosesTemplateDTOS) {
        this.diagnosesTemplateDTOS = diagnosesTemplateDTOS;
    }

    public void setDoctorTemplateDTO(DoctorTemplateDTOBean doctorTemplateDTO) {
        this.doctorTemplateDTO = doctorTemplateDTO;
    }

    public void setTemplateDTOS(List<TemplateDTOSBean> templateDTOS) {
        this.templateDTOS = templateDTOS;
    }

    /**
     * Header of the template. hospitalId is a primitive long, unlike the string ids, so an unset
     * value is 0 rather than null.
     */
    public static class DoctorTemplateDTOBean implements Serializable {
        private String id;
        private String templateName;
        private String templateType;
        private String createdDate;
        private String doctorName;
        private String doctorNo;
        private long hospitalId;

        /**
         * id stays null until set; nothing here generates it.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDoctorNo(String doctorNo) {
            this.doctorNo = doctorNo;
        }

        public void setHospitalId(long hospitalId) {
            this.hospitalId = hospitalId;
        }
    }

    /**
     * One diagnosis of the template; diagnoseType is an int here and is 0 when not set.
     */
    public static class DiagnosesTemplateDTOSBean implements Serializable {
        private int diagnoseType;
        private String diseaseCode;
        private String diseaseName;

        public void setDiagnoseType(int diagnoseType) {
            this.diagnoseType = diagnoseType;
        }

        public void setDiseaseCode(String diseaseCode) {
            this.diseaseCode = diseaseCode;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }
    }

    /**
     * One test item. doctorTemplateId is separate from the header id, and setting one never fills
     * the other.
     */
    public static class TemplateDTOSBean implements Serializable {
        private String id;
        private String doctorTemplateId;
        /**
         * itemCode and itemName are stored as given, with no check that they belong together.
         */
        private String itemCode;
        private String itemName;
        private String itemClass;
        private String itemSample;
        private String implDeptCode;
        private String implDeptName;
        private String containerFeeId;
        /**
         * The container fee id, code and name are three independent fields; none is derived from
         * another.
         */
        private String containerFeeCode;
        private String containerFeeName;

        public void setId(String id) {
            this.id = id;
        }

        public void setDoctorTemplateId(String doctorTemplateId) {
            this.doctorTemplateId = doctorTemplateId;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemClass(String itemClass) {
            this.itemClass = itemClass;
        }

        public void setItemSample(String itemSample) {
            this.itemSample = itemSample;
        }

        public void setImplDeptCode(String implDeptCode) {
            this.implDeptCode = implDeptCode;
        }

        public void setImplDeptName(String implDeptName) {
            this.implDeptName = implDeptName;
        }

        public void setContainerFeeId(String containerFeeId) {
            this.containerFeeId = containerFeeId;
        }

        public void setContainerFeeCode(String containerFeeCode) {
            this.containerFeeCode = containerFeeCode;
        }

        public void setContainerFeeName(String containerFeeName) {
            this.containerFeeName = containerFeeName;
        }
    }
}
