/*
 * Holds the payload for sending a follow-up notice. The top level carries the sender's HIS user
 * id, and a nested NoticeBody carries the template, hospital, registration and app user ids, the
 * text, ctype and title. The UI view fills one instance per submit click, and the presenter posts
 * it as the JSON request body. Both classes are Serializable and hold only values.
 */
package com.branodor.hospital.function.doctorvisit.follownotify;

import java.io.Serializable;

public class FollowNotifySendBody implements Serializable {
    /**
     * Filled from the logged-in user's username.
     */
    private String hisUserId;
    private NoticeBody notice;

    public String getHisUserId() {
        return hisUserId;
    }

    public void setHisUserId(String hisUserId) {
        this.hisUserId = hisUserId;
    }

    public NoticeBody getNotice() {
        return notice;
    }

    public void setNotice(NoticeBody notice) {
        this.notice = notice;
    }

    @Override
    public String toString() {
        return "FollowNotifySendBody{" +
                "hisUserId='" + hisUserId + '\'' +
                ", notice=" + notice +
                '}';
    }

    /**
     * Static, so the UI view can create it on its own with new FollowNotifySendBody.NoticeBody().
     */
    public static class NoticeBody implements Serializable {
        /**
         * Set from the id of the loaded notice template detail.
         */
        private String templateId;
        private String hospitalId;
        /**
         * Set from the patient's user id in FollowTemplateModel.
         */
        private String userAppId;
        /**
         * Set from the patient id in FollowTemplateModel.
         */
        private String registrationId;
        private String  content;
        /**
         * Always "1" when built by the notification screen.
         */
        private String ctype;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getUserAppId() {
            return userAppId;
        }

        public void setUserAppId(String userAppId) {
            this.userAppId = userAppId;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        /**
         * Set from the loaded template's title.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "NoticeBody{" +
                    "templateId='" + templateId + '\'' +
                    ", hospitalId='" + hospitalId + '\'' +
                    ", userAppId='" + userAppId + '\'' +
                    ", registrationId='" + registrationId + '\'' +
                    ", content='" + content + '\'' +
                    ", ctype='" + ctype + '\'' +
                    '}';
        }
    }


}
