/*
 * Holds one soft-key record as a single DataBean read through getters only; data is null when none
 * was set.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;

/**
 * The doctor's soft-key (CA signature) record.
 */
public class SigntureKeyDetailResponseBody extends NetResult {
    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String employeeId;
        private String customerName;
        /**
         * The type name and the number of the identity document are two separate text fields;
         * nothing here checks the number against the type.
         */
        private String identTypeName;
        private String identNum;
        /**
         * Stored as received, with no format check on mobile or email.
         */
        private String mobile;
        private String email;

        public String getEmployeeId() {
            return employeeId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getIdentTypeName() {
            return identTypeName;
        }

        public String getIdentNum() {
            return identNum;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }
    }
}
