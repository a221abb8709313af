package com.branodor.hospital.function.imagechat;

import java.io.Serializable;

/**
 * One IM session with unread messages; the consult lists send these as a JSON array so the
 * server can return the unread count per patient.
 */
public class ContactsModel implements Serializable {
    private String userId;
    private String unReadCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

}
