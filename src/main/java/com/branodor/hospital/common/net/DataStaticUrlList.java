/*
 * Three statistics paths under /api/doctorStatistics, relative like the other URL interfaces and
 * appended to the base by getCommonNet.
 */
package com.branodor.hospital.common.net;

public interface DataStaticUrlList {
    String Url_RegisterStatic = "/api/doctorStatistics/registrationStatistics";
    String Url_ConsultStatic = "/api/doctorStatistics/consultStatistics";
    String Url_InspectionStatics = "/api/doctorStatistics/inspectionStatistics";
}
