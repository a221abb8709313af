/*
 * Soft-key paths under /api/doctorTreatment/softKey for phone change, key card type, applying and
 * detail, appended to the base by getCommonNet.
 */
package com.branodor.hospital.common.net;

public interface SigntureKeyUrl {
    String Modify_Phone = "/api/doctorTreatment/softKey/changePhone";
    String Certificate_type = "/api/doctorTreatment/softKey/getKeyCardType";
    String Apply_signture = "/api/doctorTreatment/softKey/applySoftKey";
    String Signture_detail = "/api/doctorTreatment/softKey/softKeyDetail";
}
