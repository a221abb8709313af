/*
 * Message-board paths for submitting, reading chat records and uploading images, all under
 * /api/doctorTreatment/messageBoard.
 */
package com.branodor.hospital.common.net;

public interface LeaveWordsUrl {

    String send_message = "/api/doctorTreatment/messageBoard/messageSubmit";

    String message_list = "/api/doctorTreatment/messageBoard/chatRecord";

    String send_pic = "/api/doctorTreatment/messageBoard/uploadImage";
}
