/*
 * Holds the relative API paths used to audit doctor schedules and stop-service applications.
 */
package com.branodor.hospital.common.net.admin;

public interface AdminUrlList {

    //审核停诊申请
    static final String Url_CheckStopApply = "/api/doctorTreatment/schedule/auditStopApply";

    //审核排班
    static final String Url_CheckSchedule = "/api/doctorTreatment/schedule/auditSchedule";

}
