/*
 * Patient-group paths under /api/doctorTreatment/management, for listing, creating, editing and
 * deleting groups and moving patients into or out of them. Like the other URL interfaces, they are
 * appended to the base by getCommonNet.
 */
package com.branodor.hospital.common.net;

public interface PatientManagmentUrlList {
    String Url_PatientGroupList = "/api/doctorTreatment/management/getAllGroupList";
    String Url_DeleteGroup = "/api/doctorTreatment/management/deleteGroup";
    String Url_AddGroup = "/api/doctorTreatment/management/createGroup";
    String Url_EditGroup = "/api/doctorTreatment/management/editGroup";
    String Url_PatientList = "/api/doctorTreatment/management/getAllGroupDetailsList";
    String Url_PatientAllRecord = "/api/doctorTreatment/management/getPatientAllRecords";
    /**
     * Url_DoctorClinicRecord maps to getPatientListByCondition.
     */
    String Url_DoctorClinicRecord = "/api/doctorTreatment/management/getPatientListByCondition";
    String Url_AddPatientToGroup = "/api/doctorTreatment/management/patientToGroup";
    String Url_DeletePatientInGroup = "/api/doctorTreatment/management/deleteGroupPerson";

}
