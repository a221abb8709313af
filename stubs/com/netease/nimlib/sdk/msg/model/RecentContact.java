// Stand-in for NIM SDK msg.model.RecentContact: a session with its last message and unread count.
package com.netease.nimlib.sdk.msg.model;

/**
 * A fixed class of four values, while NIM's RecentContact is an interface with more fields.
 */
public class RecentContact {
    private final String contactId;
    private final String recentMessageId;
    private final int unreadCount;
    private final long time;

    public RecentContact(String contactId, String recentMessageId, int unreadCount, long time) {
        this.contactId = contactId;
        this.recentMessageId = recentMessageId;
        this.unreadCount = unreadCount;
        this.time = time;
    }

    public String getContactId() {
        return contactId;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTime() {
        return time;
    }
}
