/*
 * Carries the result of a login: the token sits beside code and msg on the outer object, and data
 * nests a DataBean that in turn nests the UserBean. Callers reach the user as getData().getUser().
 * Each step can return null when that part was not set, so each level needs its own check. The
 * classes only store and return values; there are no setters and no validation.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Login answer: the token beside code/msg, and in data the user, its roles and its prescription right.
 */
public class LoginNetResult extends NetResult {
    private String code;
    private String msg;
    /**
     * Kept on the outer object rather than inside data, so getToken() can be read even when data
     * is null.
     */
    private String token;
    private DataBean data;

    public String getToken() {
        return token;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String authRecipeStatus;
        /**
         * The getter hands back this list itself, not a copy, so a change made by one caller is
         * seen by every later reader of this object.
         */
        private List<String> roleList;
        private UserBean user;

        public String getAuthRecipeStatus() {
            return authRecipeStatus;
        }

        public List<String> getRoleList() {
            return roleList;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {
            private String id;
            private String name;
            private String createdate;
            private String hospitalId;
            private String hospitalName;
            private String icon;
            private String nickName;
            private String yxToken;
            /**
             * An int, so a missing value reads as 0.
             */
            private int sex;
            private String orgCode;
            private String phone;
            private String loginType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCreatedate() {
                return createdate;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }

            public String getYxToken() {
                return yxToken;
            }

            public int getSex() {
                return sex;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getPhone() {
                return phone;
            }

            public String getLoginType() {
                return loginType;
            }
        }
    }
}
