/*
 * Holds one action-grid entry: icon and label set at construction, and an unread count string set
 * later for the 患者留言 item.
 */
package com.branodor.hospital.function.seeDocDetail;

/**
 * Package com.branodor.hospital.function.seeDocDetail 就诊详情的底部项目
 */

public class SeeDoctorItem {
    /**
     * icon 的资源id
     */
    public int iconRes;
    /**
     * 显示的名称
     */
    public String label;
    /**
     * 未读数量
     */
    public String unreadCount;

    public SeeDoctorItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
